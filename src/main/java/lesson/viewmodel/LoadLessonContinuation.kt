/*
 * Loads a lesson and publishes it as the view state. It optionally refreshes the lesson from the
 * network, reads it back, maps its slides, and opens the state at a resolved current slide. Each
 * early exit reports an error and emits on progressChannel; success publishes slidesState without
 * emitting progress.
 */
package lesson.viewmodel

import com.veltelio.uniwell.R

import app.lesson.ButtonItem
import app.lesson.LessonViewState
import app.logging.log
import app.lesson.Slide
import app.model.quiz.Slide.Empty
import app.model.quiz.Slide.WordGame
import app.model5.ApiError
import app.model5.UnitResult
import app.util.emitUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import learn.FetchLessonUseCase
import learn.GetLessonUseCase

internal suspend fun LessonViewModel.loadLesson(
    forceReload: Boolean,
    courseId: String,
    lessonId: String,
) {
    // A refresh failure other than Unauthorized, or any thrown non-cancellation error, is only
    // logged, and loading continues with whatever getLessonUseCase returns.
    if (forceReload) {
        try {
            val result = fetchLessonUseCase.execute(
                FetchLessonUseCase.FetchLessonParams(
                    courseId = courseId,
                    lessonId = lessonId,
                )
            )
            if (result is UnitResult.Failed && result.apiError is ApiError.Unauthorized) {
                showLessonError(R.string.message_error_unauthorized)
                progressChannel.emitUnit()
                return
            }
        } catch (ce: CancellationException) {
            // Cancellation is rethrown so the catch-all below does not swallow coroutine
            // cancellation.
            throw ce
        } catch (t: Throwable) {
            t.log()
        }
    }
    val lesson = try {
        getLessonUseCase.execute(GetLessonUseCase.Params(courseId, lessonId))
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: Exception) {
        showLessonError(R.string.message_error_network)
        progressChannel.emitUnit()
        return
    }

    startLessonSession(courseId, lessonId)
    this.currentLesson = lesson
    this.chapterRanges = lesson?.lesson?.galdaRa?.timings ?: emptyList()
    // A null lesson or null slides list gives an empty list here, which leads to the not-available
    // exit further down.
    val slides = withContext(dispatcherProvider.trackingProvider) {
        lesson?.slides?.let { slideModelMapper.mapAll(it) } ?: emptyList()
    }.map {
        // Normal slides show the audio icon only when they have no media content and the lesson
        // has galdaRa. A slide with media always gets false.
        if (it is Slide.Normal) it.copy(
            showAudioIcon = when {
                it.hasMediaContent() -> false
                lesson?.lesson?.galdaRa != null -> true
                else -> false
            }
        ) else it
    }.toMutableList()

    // Word game slides start with all their bottom buttons disabled.
    val wordSlides = slides.filterIsInstance<Slide.Normal>()
        .filter { it.content.firstOrNull() is WordGame }
    wordSlides.forEach { slide ->
        slide.bottomButtons?.items?.filterIsInstance<ButtonItem>()?.forEach { item ->
            item.enabled = false
        }
    }

    if (slides.isEmpty()) {
        errorChannel.send(R.string.lesson_not_available)
        progressChannel.emitUnit()
        return
    }
    val currentSlideId = findSlideIdAt(slides)
    // The id match ignores case. If nothing matches, the last slide is used, so slideNumber
    // becomes slides.size - 1.
    val currentSlide = slides.find { it.id.equals(currentSlideId, true) } ?: slides.last()
    val currentSlideNumber = slides.indexOf(currentSlide)
    slidesState.value = LessonViewState.Lesson(
        currentSlide = currentSlide,
        slides = slides,
        slideNumber = currentSlideNumber,
    )
    val con = slides.filterIsInstance<Slide.Normal>().flatMap { it.content }
    // If any normal slide holds Empty content, the lesson state stays published but the user gets
    // lesson_not_available instead of a tooltip.
    if (con.contains(Empty)) {
        errorChannel.send(R.string.lesson_not_available)
    } else {
        tryShowTooltip(slides.last(), false)
    }
}
