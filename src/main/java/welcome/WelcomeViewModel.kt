package welcome

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.learn2.LearnCourse
import app.model5.UnitResult
import app.util.createEventFlow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import learn.FetchLearnCoursesParams
import learn.FetchLearnCoursesUseCase
import learn.FetchLessonUseCase
import learn.GetPopularLearnCategoriesUseCase
import logging.ErrorLogger

/**
 * Learn onboarding's welcome: finds the first course of the learn catalogue, its next lesson, and loads that lesson so
 * that it opens from the device. A failed load ends loading without a lesson, and the screen offers to start again.
 */
class WelcomeViewModel(
    private val fetchCoursesUseCase: FetchLearnCoursesUseCase,
    private val getCoursesUseCase: GetPopularLearnCategoriesUseCase,
    private val fetchLessonUseCase: FetchLessonUseCase,
) : ViewModel() {

    private val lessonChannel = createEventFlow<Pair<String, String>>()
    /** The course id and its next lesson's id, once that lesson is loaded. */
    val lessonFlow = lessonChannel.receiveAsFlow()

    private val loading = MutableStateFlow(false)
    /** Stays true from start() until the lesson opens; false again after a failed load. */
    val isLoading = loading.asStateFlow()

    fun start() {
        loading.value = true
        viewModelScope.launch {
            try {
                // The learn tab's courses: fetched into the database, then read from it.
                fetchCoursesUseCase.execute(FetchLearnCoursesParams(forceRefresh = true))
                val course = getCoursesUseCase().first().filterIsInstance<LearnCourse>().first()
                val result = fetchLessonUseCase.execute(FetchLessonUseCase.FetchLessonParams(course.courseId, course.nextLessonId))
                check(result is UnitResult.Success) { "the lesson ${course.nextLessonId} did not load: $result" }
                lessonChannel.send(course.courseId to course.nextLessonId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorLogger.log(e)
                loading.value = false
            }
        }
    }
}
