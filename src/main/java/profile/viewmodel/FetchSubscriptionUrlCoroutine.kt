package profile.viewmodel

import kotlinx.coroutines.CancellationException
import app.extensions.logError

/**
 * Stores the fetched query in pendingQuery. On a non-cancellation failure the old value is kept
 * and the error is only logged.
 */
suspend fun SupportViewModel.fetchSubscriptionUrlCoroutine() {
    try {
        pendingQuery = fetchSubscriptionUrl()
    } catch (e: CancellationException) {
        // cancellation is passed on, any other failure is only logged
        throw e
    } catch (e: Throwable) {
        e.logError()
    }
}
