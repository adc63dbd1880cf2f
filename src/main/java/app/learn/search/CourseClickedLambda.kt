/*
 * Records that a course was opened from search by passing its id, typed as a course, to the
 * search-history use case held by the view model.
 */
package app.learn.search

import app.search.ContentType
import kotlinx.coroutines.CancellationException
import logging.ErrorLogger
import learn.SaveOpenItemToSearchHistoryUseCase

class CourseClickedLambda(
    private val viewModel: SearchViewModel,
    private val courseId: String,
) {

    suspend operator fun invoke() {
        // Cancellation is rethrown; any other failure goes to ErrorLogger.log and is swallowed, so
        // a failed save never reaches the caller.
        runCatching {
            viewModel.saveOpenItemToSearchHistoryUseCase.execute(
                SaveOpenItemToSearchHistoryUseCase.SaveOpenItemInput(
                    learnId = courseId,
                    type = ContentType.Course
                )
            )
        }.onFailure {
            // Coroutine cancellation must still propagate
            if (it is CancellationException) throw it
        }.onFailure(ErrorLogger::log)
    }

}
