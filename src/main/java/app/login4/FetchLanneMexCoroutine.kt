package app.login4

import java.util.concurrent.CancellationException

/**
 * Invokes the use case to fetch the current fasting plan for the user.
 *
 * Any result is ignored, and so is any failure other than cancellation.
 */
public class FetchLanneMexCoroutine(
    viewModel: LoginViewModel,
) {
    private val viewModel: LoginViewModel = viewModel

    public suspend fun run() {
        // Cancellation is rethrown so the calling coroutine still stops; every other failure is
        // swallowed.
        try {
            this.viewModel.fetchCurrentLanneMexUseCase.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (throwable: Throwable) {
            // Intentionally empty: ignore any failure
        }
    }
}
