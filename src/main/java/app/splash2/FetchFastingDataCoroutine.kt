/*
 * Runs both fetches in order, rethrowing cancellation so the coroutine still stops but swallowing
 * any other failure so the second fetch runs regardless.
 */
package app.splash2

import java.util.concurrent.CancellationException

internal suspend fun SplashViewModel.fetchFastingDataAsynchronously() {
    try {
        fetchCurrentLanneMexIfNeeded()
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (_: Throwable) {
    }
    try {
        fetchFastingOnboardPlansIfNeeded.invoke()
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (_: Throwable) {
    }
}
