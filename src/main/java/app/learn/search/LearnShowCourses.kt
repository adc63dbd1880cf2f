/*
 * Runs the courses use case with forceRefresh set to true and logs any failure except
 * cancellation.
 */
package app.learn.search

import kotlin.coroutines.cancellation.CancellationException
import learn.FetchLearnCoursesParams
import logging.ErrorLogger

/**
 * Fetches fresh courses for the section.
 */
class LearnShowCourses constructor(
    private val viewModel: LearnViewModel
){
    suspend operator fun invoke() = try {
        viewModel.coursesUseCase.execute(FetchLearnCoursesParams(forceRefresh = true))
    } catch (c: CancellationException) {
        // Rethrown so that cancelling the coroutine is honoured.
        throw c
    } catch (t: Throwable) {
        ErrorLogger.log(t)
    }
}
