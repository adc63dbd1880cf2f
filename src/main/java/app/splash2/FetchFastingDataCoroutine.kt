package app.splash2

import java.util.concurrent.CancellationException

/**
 * Each fetch fails silently and alone, so the second still runs if the first throws; cancellation
 * is rethrown to stay cooperative.
 */
private suspend fun SplashViewModel.fetchFastingDataAsynchronously() {
    try {
        fastingRepository.fetchCurrentLanneMexIfNeeded()
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (_: Throwable) {
    }
    try {
        fastingOnboardingRepository.fetchFastingOnboardPlansIfNeeded()
    } catch (cancellationException: CancellationException) {
        throw cancellationException
    } catch (_: Throwable) {
    }
}
