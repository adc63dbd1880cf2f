/*
 * Runs a lesson screen's slide sequence. The current LessonViewState lives in a state flow, and
 * one-shot events (guidance, feedback text, error codes, next-lesson navigation) go out through
 * channels that the screen collects as flows. onNextSlide sends any typed answer for the slide
 * being left, moves the slide index, and asks tryShowTooltip for the new slide's guidance. On the
 * last slide it also logs completion and runs finishLesson, which records the completion and
 * passes the result to onLessonResult; that may put a next lesson into the final slide. courseId
 * and lessonId must be set first, since every use case call reads them.
 */
package lesson.viewmodel

import reporting.ErrorReporter
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import learn.ClearCurrentChallengeUseCase
import learn.CompleteLessonUseCase
import learn.FetchLessonUseCase
import learn.GetCourseUseCase
import learn.GetLastAudioPositionUseCase
import learn.GetLastSlideIdUseCase
import learn.GetLessonUseCase
import learn.RateLessonUseCase
import learn.RemoveLastOpenedLessonIdUseCase
import learn.RemoveLessonAudioPositionUseCase
import learn.RemoveLessonLastSlideIdUseCase
import learn.SaveLastOpenedLessonIdUseCase
import learn.SaveLessonSlideIdUseCase
import learn.SaveLessonTypeUseCase
import learn.SendOpenAnswerUseCase
import learn.StartLessonUseCase
import app.mapscore.MapScoreUseCase
import course.mapper.LetterFrequencyMapper
import course.mapper.SlideContentModelMapper
import app.lesson.LessonViewState
import app.lesson.Slide
import app.lesson.SlideGuidance
import app.base.UiText
import app.analytics.source.AnalyticsSource
import app.model.quiz.Slide as SlideContent
import app.model.quiz.Answer2
import analytics.Analytics
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import app.learn2.GaldaRa.AudioTimings
import app.learn2.LessonDetails
import app.learn2.LessonEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import guidance2.LessonGuidanceHelper
import valtaro.EvmeViaUiEvent
import app.provider3.Providers
import logging.ErrorLogger
import app.model5.Result
import survey.SurveyManager
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import app.galdara.LessonSelfActionArgs
import com.veltelio.uniwell.analytics.event.LessonSource
import androidx.lifecycle.viewModelScope
import java.time.LocalDateTime
import kotlinx.coroutines.CancellationException
import lesson.viewmodel.onRatingSelected as rateLesson

/**
 * Many dependencies are internal rather than private, which leaves them reachable from other code
 * in this module.
 */
class LessonViewModel internal constructor(
    internal val analytics: Analytics,
    internal val fetchLessonUseCase: FetchLessonUseCase,
    internal val getLessonUseCase: GetLessonUseCase,
    private val startLessonUseCase: StartLessonUseCase,
    private val completeLessonUseCase: CompleteLessonUseCase,
    internal val rateLessonUseCase: RateLessonUseCase,
    internal val getLearnCourseUseCase: GetCourseUseCase,
    internal val slideModelMapper: SlideContentModelMapper,
    internal val dispatcherProvider: Providers,
    private val sendOpenAnswerUseCase: SendOpenAnswerUseCase,
    internal val availableLetterCardModelMapper: LetterFrequencyMapper,
    internal val saveLessonSlideIdUseCase: SaveLessonSlideIdUseCase,
    internal val saveLessonTypeUseCase: SaveLessonTypeUseCase,
    internal val removeLessonAudioPositionUseCase: RemoveLessonAudioPositionUseCase,
    internal val removeLessonLastSlideIdUseCase: RemoveLessonLastSlideIdUseCase,
    private val getLastAudioPositionUseCase: GetLastAudioPositionUseCase,
    private val getLastSlideIdUseCase: GetLastSlideIdUseCase,
    private val lessonGuidanceHelper: LessonGuidanceHelper,
    internal val saveLastOpenedLessonIdUseCase: SaveLastOpenedLessonIdUseCase,
    internal val removeLastOpenedLessonIdUseCase: RemoveLastOpenedLessonIdUseCase,
    private val surveyManager: SurveyManager,
    internal val mapScoreUseCase: MapScoreUseCase,
    internal val clearCurrentChallengeUseCase: ClearCurrentChallengeUseCase,
) : ViewModel() {

    // Starts as Idle; every handler below that reads it returns or does nothing unless it holds a
    // Lesson.
    internal val slidesState = MutableStateFlow<LessonViewState>(LessonViewState.Idle)
    internal val slidesStateFlow = slidesState.asStateFlow()
    // These channels are created with no capacity argument, so each send suspends until a
    // collector takes the value, and receiveAsFlow hands each value to only one collector.
    internal val sendAnswerChannel = Channel<Int>()
    internal val sendAnswerFlow = sendAnswerChannel.receiveAsFlow()
    internal val tooltipChannel = Channel<Answer2.CheckedAnswer>()
    internal val tooltipFlow = tooltipChannel.receiveAsFlow()
    private val navigationChannel = Channel<SlideGuidance>()
    internal val navigationFlow = navigationChannel.receiveAsFlow()
    internal val progressChannel = Channel<Unit>()
    internal val progressFlow = progressChannel.receiveAsFlow()
    internal val errorChannel = Channel<Int>()
    internal val errorFlow = errorChannel.receiveAsFlow()
    private val completionChannel = Channel<Pair<Int, Int>>()
    internal val completionFlow = completionChannel.receiveAsFlow()
    internal val surveyChannel = Channel<NavDirections>()
    internal val surveyFlow = surveyChannel.receiveAsFlow()
    internal val guidanceChannel = Channel<Boolean>()
    internal val bottomButtonVisibilityFlow = guidanceChannel.receiveAsFlow()
    private val feedbackChannel = Channel<UiText>()
    internal val feedbackFlow = feedbackChannel.receiveAsFlow()
    internal val slideStates = mutableMapOf<Slide, Int>()
    // Keyed by slide id. A null, empty or blank value means there is nothing to send, and an entry
    // is set to null after a successful send so the same answer is not sent twice.
    private val pendingAnswers = mutableMapOf<String, String?>()
    // Only read to decide whether the lesson has audio (a non-null galdaRa), which is passed on to
    // the guidance lookup.
    internal var currentLesson: LessonDetails? = null

    // Millisecond ranges, each tied to a slide id; findSlideIdAt picks the slide whose range holds
    // the saved audio position.
    internal var chapterRanges: List<AudioTimings> = emptyList()
    // Empty until assigned, and passed unchanged into every use case call below.
    internal var courseId: String = ""
    internal var lessonId: String = ""

    // Failures are logged and swallowed, so a start that could not be recorded does not stop the
    // lesson from opening.
    internal suspend fun startLessonSession(courseId: String, lessonId: String) {
        try {
            val beginAt = LocalDateTime.now()
            startLessonUseCase.execute(StartLessonUseCase.LessonStartInput(courseId, lessonId, beginAt))
        } catch (e: Throwable) {
            ErrorLogger.log(throwable = e)
        }
    }
    internal suspend fun findSlideIdAt(slides: List<Slide>): String {
        // A saved slide id wins; the audio position is looked up only when no slide id is stored.
        getLastSlideIdUseCase.execute(GetLastSlideIdUseCase.Params(courseId, lessonId))?.let { return@findSlideIdAt it }
        // A negative saved position is clamped to 0, so -50 is treated as 0.
        val desiredRange = getLastAudioPositionUseCase.execute(GetLastAudioPositionUseCase.CourseLessonInput(courseId, lessonId))
            .coerceAtLeast(0)
        // Both ends of a range count, so position 5000 matches 0..5000 and also 5000..9000; find
        // returns whichever comes first in list order.
        val playingRange = chapterRanges.find { desiredRange in it.fromInMillis..it.toInMillis }
        // With no matching range the lesson opens on its first slide; slides must not be empty or
        // first() throws.
        return playingRange?.slideId ?: slides.first().id
    }
    private suspend fun finishLesson() {
        // An exception from the completion call or from onLessonResult goes to onFailure, which
        // logs it and shows the generic error; the survey event is tracked only on success.
        runCatching {
            viewModelScope.launch {
            }
            val finishedAt = LocalDateTime.now()
            val lesson = completeLessonUseCase.execute(
                CompleteLessonUseCase.Params(
                    courseId = courseId,
                    lessonId = lessonId,
                    date = finishedAt
                )
            )
            onLessonResult(lesson)
        }.onSuccess {
            surveyManager.trackEvent("learnLesson")
        }.onFailure { t ->
            ErrorLogger.log(throwable = t)
            showLessonError(R.string.generic_error)
        }
    }
    // Only a Success result is acted on; Dismissed and ShareRequested leave the view state as it
    // is.
    fun onLessonResult(result: Result<LessonEvent>) {
        if (result is Result.Success) {
            when (val event = result.value) {
                is LessonEvent.Dismissed -> Unit
                is LessonEvent.ShareRequested -> {
                    viewModelScope.launch {
                    }
                }
                is LessonEvent.LessonSelected ->
                    (slidesState.value as? LessonViewState.Lesson)?.let { lesson ->
                        val finalSlide = (lesson.slides.lastOrNull { it.id == "final_slide" } as Slide.Final)
                            .copy(nextLesson = event.lesson)
                        val slides = lesson.slides.map {
                            if (it.id == "final_slide") {
                                finalSlide
                            } else {
                                it
                            }
                        }
                        slidesState.update {
                            lesson.copy(currentSlide = finalSlide, slides = slides)
                        }
                    }
            }
        }
    }
    fun onNextSlide() {
        val viewState = slidesState.value
        if (viewState is LessonViewState.Lesson && viewState.isLastSlide) {
            return
        }
        if (viewState !is LessonViewState.Lesson) return
        // Runs before the index moves because trySendAnswer reads currentSlide, so the answer sent
        // is the one for the slide being left.
        trySendAnswer(viewState)
        // Example: with 5 slides at slideNumber 3, the next index is 4. Since 4 + 1 == 5,
        // completion is logged, the state moves to slide 4, and because 4 == 5 - 1, finishLesson
        // also runs.
        val slideNumber = viewState.slideNumber + 1
        val slides = viewState.slides
        var nextSlide = slides[slideNumber]
        (nextSlide as? Slide.Normal)?.let { slide ->
            val scoreSummary = slide.content
                .filterIsInstance<SlideContent.ScoreSummarySlide>()
                .firstOrNull()
            if (scoreSummary != null) {
                nextSlide = slide.copy(
                    content = scoreSummary.content.filterIsInstance<SlideContent>(),
                    bottomButtons = scoreSummary.bottomButtons
                )
            }
        }
        if (slideNumber + 1 == slides.size) {
            // Score mapping runs in its own coroutine, while both analytics events are logged
            // right away with the same course and lesson ids.
            viewModelScope.launch {
                mapScoreUseCase.execute(
                    MapScoreUseCase.ScoreParams(
                        type = AnalyticsSource.LearnSource,
                        paramName = "lessonCompleted"
                    )
                )
            }
            analytics.logEvent(Event.LessonCompleted, mapOf(
                "courseID" to courseId,
                "lessonID" to lessonId)
            )
            analytics.logEvent(Event.LessonFinished, mapOf(
                "courseID" to courseId,
                "lessonID" to lessonId)
            )
        }
        slidesState.value = viewState.copy(currentSlide = nextSlide, slideNumber = slideNumber)
        // Guidance is requested for the slide now shown, after the state update.
        tryShowTooltip(nextSlide, showTooltip = false)
        if (slideNumber == slides.size - 1) {
            // finishLesson suspends on the completion call, so it is launched rather than run
            // inline.
            viewModelScope.launch {
                finishLesson()
            }
        }
    }
    fun tryShowTooltip(currentSlide: Slide, showTooltip: Boolean) {
        // Each call launches its own coroutine, and the send waits until the screen collects
        // navigationFlow.
        viewModelScope.launch {
            val hasAudio = currentLesson?.lesson?.galdaRa != null
            val nextGuidance =
                lessonGuidanceHelper.nextGuidance(EvmeViaUiEvent.Completed(currentSlide, hasAudio, showTooltip))
            navigationChannel.send(SlideGuidance(nextGuidance, currentSlide))
        }
    }

    /**
     * Keeps the typed open answer of the current slide until trySendAnswer sends it.
     */
    fun onOpenAnswerTextChanged(text: String) {
        val lesson = slidesState.value as? LessonViewState.Lesson ?: return
        pendingAnswers[lesson.currentSlide.id] = text
    }

    /**
     * Rating callback of the slide list: the rating is handled on the view model's scope.
     */
    fun onRatingSelected(rating: Int) {
        viewModelScope.launch { rateLesson(rating) }
    }

    internal suspend fun showLessonError(@StringRes errorMessageRes: Int) {
        // The send suspends until the screen takes the message, so the error report is made only
        // after delivery.
        feedbackChannel.send(UiText.Resource(errorMessageRes))
        // generic_error is reported as NoInternet, lesson_not_available as LessonNotAvailable, and
        // any other resource as Unsupported.
        val errorType = when (errorMessageRes) {
            R.string.generic_error -> ErrorType.NoInternet
            R.string.lesson_not_available -> ErrorType.LessonNotAvailable
            else -> ErrorType.Unsupported
        }
        ErrorReporter.report(
            errorType = errorType,
            screen = Screen.Lesson,
            analytics = analytics
        )
    }
    internal fun trySendAnswer(lesson: LessonViewState.Lesson) {
        val currentSlideId = lesson.currentSlide.id
        val answer = pendingAnswers[currentSlideId]
        // Missing, empty or whitespace-only text is not sent.
        if (answer.isNullOrBlank()) {
            return
        }
        viewModelScope.launch {
            try {
            sendOpenAnswerUseCase.execute(SendOpenAnswerUseCase.SlideAnswerInput(currentSlideId, answer))
            // Cleared only after a successful send; after a failure the entry stays, so a later
            // call for the same slide tries again.
            pendingAnswers[currentSlideId] = null
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still ends as cancelled rather than
                // being logged as an error.
                throw e
            } catch (e: Throwable) {
                ErrorLogger.log(throwable = e)
            }
        }
    }

    /** The lesson's header image has no larger view on this screen; a tap on it changes nothing. */
    fun onZoomImageClicked() = Unit

    /** A tap on the next lesson of the final slide opens that lesson in place of this one. */
    fun onHeaderLessonClicked() {
        // Acts only when the current slide is a Final slide that has a nextLesson.
        val next = ((slidesState.value as? LessonViewState.Lesson)?.currentSlide as? Slide.Final)?.nextLesson ?: return
        viewModelScope.launch {
            // The next lesson's own courseId is used when present, otherwise this lesson's
            // courseId.
            surveyChannel.send(LessonSelfActionArgs(LessonSource.Learn, next.courseId ?: courseId, next.lessonId, true))
        }
    }

    /** Once the word game's letter-card guidance is done, the current slide's next guidance is looked up. */
    fun clearGuidanceFlag() {
        (slidesState.value as? LessonViewState.Lesson)?.let { tryShowTooltip(it.currentSlide, showTooltip = false) }
    }
}
