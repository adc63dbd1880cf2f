package app.logmeal

class HandleErrorWithRetryContinuation<T>(
    val viewModel: LogMealViewModel
) {
    /**
     * Returns whatever Result the view model's retry handling produces; T is not checked here.
     */
    suspend operator fun invoke(error: Any?, retry: Any?): Result<T> =
        viewModel.handleErrorWithRetry(error, retry)
}
