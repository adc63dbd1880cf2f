package app.learn.search

import android.view.View
import androidx.navigation.NavDirections
import app.home.learn.ActionLearnToCourse
import com.veltelio.uniwell.analytics.event.LessonSource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.guidance.Guidance
import app.learn.LearnItem
import app.survey.SurveyModel
import availability.Entitlement
import destination.Destination
import feature.factory.GetProductAccessUseCase
import feature.factory.SubscribeProductAccessUseCase
import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import guidance2.DefaultGuidanceHelper
import kotlinx.coroutines.launch
import learn.FetchLearnArticlesUseCase
import learn.FetchLearnChallengesParams
import learn.FetchLearnChallengesUseCase
import learn.FetchLearnCoursesUseCase
import learn.FetchLearnGroupsUseCase
import learn.FetchLearnLessonsUseCase
import learn.FetchLessonsByCourseUseCase
import learn.GetLastOpenedLessonIdUseCase
import learn.GetLearnCategoriesUseCase
import learn.GetPopularLearnCategoriesUseCase
import learn.GetRecentLearnCategoriesUseCase
import learn.ObserveLearnCategoriesUseCase
import learn.ObserveLearnItemsUseCase
import learn.RemoveLastOpenedLessonIdUseCase
import learn2.LearnModel
import learn2.LearnState
import lesson.state.LessonState
import logging.ErrorLogger
import survey.SurveyManager
import riskuser.IsRiskUserUseCase

/**
 * The learn tab: its sections (discover, courses, challenges, articles), their paged fetches, the
 * lesson a course continues at, and the learn survey.
 */
class LearnViewModel internal constructor(
    internal val isUserTempUseCase: IsRiskUserUseCase,
    internal val coursesUseCase: FetchLearnCoursesUseCase,
    internal val challengesUseCase: FetchLearnChallengesUseCase,
    internal val articlesUseCase: FetchLearnArticlesUseCase,
    internal val lessonsUseCase: FetchLearnLessonsUseCase,
    internal val getRecentLearnCategoriesUseCase: GetRecentLearnCategoriesUseCase,
    internal val getPopularLearnCategoriesUseCase: GetPopularLearnCategoriesUseCase,
    internal val getLearnCategoriesUseCase: GetLearnCategoriesUseCase,
    private val observeLearnItemsUseCase: ObserveLearnItemsUseCase,
    internal val loadLearnUseCase: FetchLearnGroupsUseCase,
    internal val observeLearnCategoriesUseCase: ObserveLearnCategoriesUseCase,
    internal val getLastOpenedLessonIdUseCase: GetLastOpenedLessonIdUseCase,
    internal val fetchLessonsByCourseUseCase: FetchLessonsByCourseUseCase,
    internal val removeLastOpenedLessonIdUseCase: RemoveLastOpenedLessonIdUseCase,
    private val surveyManager: SurveyManager,
    internal val getProductAccessUseCase: GetProductAccessUseCase,
    internal val subscribeProductAccessUseCase: SubscribeProductAccessUseCase,
    private val guidanceHelper: DefaultGuidanceHelper,
) : ViewModel() {

    enum class LearnSection { Discovery, Courses, Challenges, Articles }

    /** The chip the user picked; load-more fetches the next page of this section. */
    var section: LearnSection = LearnSection.Discovery

    val selectedSection: LearnSection get() = section

    /** The observer of the shown section's results, cancelled when another section is picked. */
    var job: Job? = null

    /** Course id and lesson id of the lesson to open. */
    internal val openLessonChannel = Channel<Pair<String, String>>(Channel.BUFFERED)

    val learnCourseIntentFlow: Flow<Pair<String, String>> = openLessonChannel.receiveAsFlow()

    private val surveyChannel = Channel<SurveyModel>(Channel.CONFLATED)

    val showSurvey: Flow<SurveyModel> = surveyChannel.receiveAsFlow()

    /** Learn with meal plan access, the locked-content paywall without it; Unresolved until known. */
    val screenState: StateFlow<Destination> = subscribeProductAccessUseCase(
        SubscribeProductAccessUseCase.ProductAccessParams(Entitlement.AccessType.MealPlan)
    ).filterNotNull()
        .map { hasAccess -> if (hasAccess) Destination.Learn else Destination.Billing }
        .stateIn(viewModelScope, SharingStarted.Eagerly, Destination.Unresolved)

    /** The section flows the chips switch between (the challenges chip opens its own list). */
    internal val discoverFlow get() = getRecentLearnCategoriesUseCase
    internal val coursesFlow get() = getPopularLearnCategoriesUseCase
    internal val articlesFlow get() = observeLearnItemsUseCase

    /** The last items of each section; null until its first emission, so the first visit fetches. */
    internal val discoverCache = MutableStateFlow<List<LearnItem>?>(null)
    internal val coursesCache = MutableStateFlow<List<LearnItem>?>(null)
    internal val articlesCache = MutableStateFlow<List<LearnItem>?>(null)

    /** The shown section's model; null until the section first emits. */
    internal val resultFlow = MutableStateFlow<LearnModel?>(null)

    /** The learn items of the shown section; the risk-label help entry is offered to risk users. */
    val contentData: Flow<LearnModel> = resultFlow.filterNotNull()

    /** The sections the server offers, as the screen's section chips (LearnChipsBinder). */
    val learnState: Flow<LearnState> = observeLearnCategoriesUseCase().map(::LearnState)

    /** The mini player's visibility, which sets the list's bottom padding. */
    val selectedPosition = MutableStateFlow(View.GONE)

    private val guidanceChannel = Channel<Guidance>(Channel.BUFFERED)

    val userGuidanceMessage: Flow<Guidance> = guidanceChannel.receiveAsFlow()

    init {
        viewModelScope.launch { LoadLearnLambda(this@LearnViewModel)() }
        viewModelScope.launch { getProductAccessUseCase.execute() }
        // The discovery section shows first, as the chip binder checks it by default.
        viewModelScope.launch { LearnShowDiscover(this@LearnViewModel)() }
        job = discoverFlow().onEach(LearnShowDiscoverResult(this)).launchIn(viewModelScope)
    }

    /** Items of a section as the screen's model; the risk-label help entry stands on the first page only. */
    internal suspend fun mapItems(items: List<LearnItem>, isFirstPage: Boolean): LearnModel =
        LearnModel(learnItems = items, isRiskLabelHelpAvailable = isFirstPage && isUserTempUseCase())

    /** Called on each resume with whether the mini player shows; it may offer the mini player guidance. */
    fun onResume(hasMiniPlayer: Boolean) {
        selectedPosition.value = if (hasMiniPlayer) View.VISIBLE else View.GONE
        viewModelScope.launch { LearnResume(this@LearnViewModel)(hasMiniPlayer) }
    }

    /** The mini player guidance was closed: the resume goes on with what the guidance held back. */
    fun onGuidanceSkipped(hasMiniPlayer: Boolean) {
        viewModelScope.launch { LearnResume(this@LearnViewModel)(hasMiniPlayer) }
    }

    /** True when the mini player guidance is due and was sent to the screen. */
    internal suspend fun tryShowGuidance(hasMiniPlayer: Boolean): Boolean {
        if (!hasMiniPlayer || !guidanceHelper.tryGuidance(Guidance.MiniPlayer)) return false
        guidanceChannel.send(Guidance.MiniPlayer)
        return true
    }

    /** Fetches the product accesses again on each audio lesson state, so screenState follows a purchase made meanwhile. */
    fun refreshAccess(lessonState: LessonState) {
        viewModelScope.launch {
            try {
                getProductAccessUseCase.execute()
            } catch (c: CancellationException) {
                throw c
            } catch (t: Throwable) {
                ErrorLogger.log(t)
            }
        }
    }

    /** Picks the challenges section: its stored items replace the shown section's, and its first page is fetched fresh. */
    fun showChallenges() {
        section = LearnSection.Challenges
        job?.cancel()
        job = getLearnCategoriesUseCase().onEach { resultFlow.value = mapItems(it, isFirstPage = false) }.launchIn(viewModelScope)
        viewModelScope.launch {
            try {
                challengesUseCase.execute(FetchLearnChallengesParams(forceRefresh = true))
            } catch (c: CancellationException) {
                throw c
            } catch (t: Throwable) {
                ErrorLogger.log(t)
            }
        }
    }

    /** False when no learn survey is due; otherwise the survey is sent to the screen. */
    internal suspend fun tryToShowSurvey(): Boolean {
        val survey = surveyManager.getSurvey("learnArticle") ?: return false
        surveyChannel.send(survey)
        return true
    }

    // The profile's challenges list (ProfileChallengesListFragment) reads this view model under these names.
    private val directionChannel = Channel<NavDirections>(Channel.BUFFERED)

    /** Where the challenges list goes next: a course that was opened or continued. */
    val events: Flow<NavDirections> = directionChannel.receiveAsFlow()

    /** The shown section's items, as the challenges list reads them. */
    val state: Flow<LearnModel> get() = contentData

    /** Shows the challenges section: its stored items follow, and its first page is fetched fresh. */
    fun load() = showChallenges()

    fun loadNextPage() {
        viewModelScope.launch { LearnLoadMoreData(this@LearnViewModel)() }
    }

    /** Opens a course's page, as the learn list's course tap does. */
    fun openCourse(courseId: String) {
        directionChannel.trySend(ActionLearnToCourse(courseId, LessonSource.Learn, playWhenReady = false, startLesson = false, lessonId = null))
    }

    /** Starts the course's next lesson (course id, lesson id), as the learn list's continue button does. */
    fun continueCourse(course: Pair<String, String>) {
        directionChannel.trySend(ActionLearnToCourse(course.first, LessonSource.Learn, playWhenReady = true, startLesson = true, lessonId = course.second))
    }
}
