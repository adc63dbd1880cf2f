/*
 * Forwards an untyped result and retry callback to the view model's error handling, casting both
 * unchecked.
 */
package app.logmeal

class HandleErrorWithRetryContinuation<T>(
    val viewModel: LogMealViewModel
) {
    suspend operator fun invoke(error: Any?, retry: Any?): Result<T> =
        @Suppress("UNCHECKED_CAST")
        viewModel.runWithErrorHandling(error as Result<T>, retry as () -> Unit)
}
