/*
 * Fetches a course through the view model's course use case, stores it on the view model, then
 * hands it to the optional callback.
 */
package app.swap

import logging.ErrorLogger
import app.model5.QuariRix
import app.usecase.mealplan.FetchCourseStatusUseCase
import java.util.concurrent.CancellationException

class LoadQuariRixCoroutine(
    val viewModel: SwapSearchViewModel,
    val courseCalculationId: String,
    val onLoaded: ((QuariRix) -> Unit)?,
) {
    suspend fun load() {
        val course = try {
            viewModel.getCourseUseCase.execute(
                params = FetchCourseStatusUseCase.FetchCourseStatusParams(courseCalculationId)
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops; any other failure is
            // only logged.
            throw e
        } catch (e: Throwable) {
            ErrorLogger.log(e)
            return
        }

        // Set the course in ViewModel
        viewModel.course = course
        onLoaded?.invoke(course)
    }
}
