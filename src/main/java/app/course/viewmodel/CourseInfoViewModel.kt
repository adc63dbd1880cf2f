/*
 * Drives a course info screen: initialize mirrors the stored course into courseFlow while a
 * separate coroutine fetches the course and preloads every lesson's slide assets, turning fetch
 * failures into a NoInternet message on errorFlow. Continue and showMessage resolve a lesson id
 * and type from the current courseFlow value and send a LessonInfoModel on navigationFlow. Both
 * navigation paths do nothing until courseFlow holds a course, so initialize must run first.
 */
package app.course.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import app.analytics.events2.ErrorType
import app.analytics.events2.Screen
import app.error.ErrorMessage
import app.learn2.CompletionState
import app.learn2.LearnCourseInfo
import app.course.LessonInfoModel
import app.learn2.LessonType
import preload.AssetPreloader
import reporting.ErrorReporter
import app.ui2.LoadResult
import app.util.createEventFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import learn.FetchLessonSlideIdsUseCase
import learn.FetchLessonsByCourseUseCase
import learn.GetCourseFlowUseCase
import learn.GetLastOpenedLessonIdUseCase
import learn.GetLessonTypeUseCase
import learn.RemoveLastOpenedLessonIdUseCase
import logging.ErrorLogger

class CourseInfoViewModel internal constructor(
    private val analytics: Analytics,
    private val fetchCourseInfoUseCase: FetchLessonsByCourseUseCase,
    private val subscribeCourseInfoUseCase: GetCourseFlowUseCase,
    private val fetchLessonAssetsUseCase: FetchLessonSlideIdsUseCase,
    private val assetPreloader: AssetPreloader,
    private val getLessonTypeUseCase: GetLessonTypeUseCase,
    private val getLastOpenedLessonIdUseCase: GetLastOpenedLessonIdUseCase,
    private val removeLastOpenedLessonIdUseCase: RemoveLastOpenedLessonIdUseCase
) : ViewModel() {

    var courseId: String? = null
    /**
     * Null until the subscription started by initialize emits; every navigation path stops on
     * null.
     */
    internal val mutableCourseFlow = MutableStateFlow<LearnCourseInfo?>(null)
    internal val courseFlow = mutableCourseFlow.asStateFlow()

    private val fetchJob = createEventFlow<Unit>()
    private val fetchState = fetchJob.receiveAsFlow()
    private val subscribeJob = createEventFlow<ErrorMessage>()
    /**
     * Read through receiveAsFlow, so each ErrorMessage reaches a single collector.
     */
    internal val errorFlow = subscribeJob.receiveAsFlow()
    var errorMessage = ""
    var loadState: CompletionState = CompletionState.NotStarted

    /**
     * Starts one async per lesson in viewModelScope, then preloads all slide ids in one call; any
     * non-cancellation failure, in a fetch or in preloading, is dropped here and never reaches
     * initialize's catch.
     */
    private suspend fun preloadLessonAssets(course: LearnCourseInfo) {
        val lessons = course.lessons.map { lesson ->
            viewModelScope.async {
                fetchLessonAssetsUseCase.execute(FetchLessonSlideIdsUseCase.FetchLessonSlideIdsParams(lesson.lessonId))
            }
        }
        try {
            // awaitAll fails on the first failed fetch; flatten keeps lesson order, e.g. [a1, a2]
            // and [b1] give [a1, a2, b1].
            val order = lessons.awaitAll().flatten()
            assetPreloader.preload(order)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // no-op
        }
    }

    /**
     * Fetches nothing: it sends a NoInternet message to errorFlow and reports that error for the
     * CourseInfo screen.
     */
    private suspend fun fetchCourseInfo() {
        subscribeJob.send(ErrorMessage(LoadResult.NoInternet))
        ErrorReporter.report(
            errorType = ErrorType.NoInternet,
            screen = Screen.CourseInfo,
            analytics = analytics
        )
    }

    /**
     * Keeps the course id, mirrors the stored course into courseFlow, then fetches the course and
     * preloads its lessons' assets; a failed fetch is reported as no internet.
     */
    fun initialize(courseId: String) {
        this.courseId = courseId
        // Keeps collecting until viewModelScope is cleared, so later changes to the stored course
        // also reach courseFlow.
        subscribeCourseInfoUseCase(GetCourseFlowUseCase.Params(courseId))
            .onEach { mutableCourseFlow.value = it }
            .launchIn(viewModelScope)
        viewModelScope.launch {
            try {
                val course = fetchCourseInfoUseCase.execute(FetchLessonsByCourseUseCase.Params(courseId))
                // Its own errors are swallowed inside, so the catch below handles fetch failures
                // only.
                preloadLessonAssets(course)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                fetchCourseInfo()
            }
        }
    }

    /**
     * Continue opens the lesson last opened in this course while it still belongs to the course;
     * otherwise the stale id is cleared and the course's next lesson opens.
     */
    fun onContinueClicked() {
        val course = courseFlow.value ?: return
        viewModelScope.launch {
            val lastOpened = try {
                getLastOpenedLessonIdUseCase.execute(GetLastOpenedLessonIdUseCase.CourseIdInput(course.courseId))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                // A failed lookup counts as no last-opened lesson, so Continue opens the next
                // lesson.
                null
            }
            // Example: with lessons L1 and L2, a last-opened L3 is cleared and nextLessonId opens,
            // while a last-opened L2 opens L2.
            val target = when {
                lastOpened == null -> course.nextLessonId
                course.lessons.any { it.lessonId == lastOpened } -> lastOpened
                else -> {
                    try {
                        removeLastOpenedLessonIdUseCase.execute(RemoveLastOpenedLessonIdUseCase.Params(course.courseId))
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // A failed removal is only logged, and the next lesson still opens.
                        ErrorLogger.log(e)
                    }
                    course.nextLessonId
                }
            }
            showMessage(target)
        }
    }

    fun showMessage(target: String? = null, message: LessonType? = null) {
        viewModelScope.launch {
            handleNavigation(target, message)
        }
    }

    /**
     * The lesson to open, for the screen to navigate to (ObserveViewModelCollector).
     */
    private val navigationChannel = createEventFlow<LessonInfoModel>()
    /**
     * Read through receiveAsFlow, so each navigation event goes to a single collector.
     */
    internal val navigationFlow = navigationChannel.receiveAsFlow()

    /**
     * Opens the given lesson of the shown course, or its next lesson when none is given; the lesson
     * type is the course's unless the caller knows it.
     */
    private suspend fun handleNavigation(target: String?, lessonType: LessonType?) {
        val course = courseFlow.value ?: return
        // A null or empty target falls back to nextLessonId, e.g. "" opens the next lesson.
        val lessonId = target?.takeIf(String::isNotEmpty) ?: course.nextLessonId
        val type = try {
            // The type is looked up by course id; if that lookup fails, the error is logged and no
            // navigation event is sent.
            lessonType ?: getLessonTypeUseCase.execute(GetLessonTypeUseCase.Params(course.courseId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            return
        }
        navigationChannel.send(LessonInfoModel(lessonId, course.courseId, course.statusLearn, type))
    }
}
