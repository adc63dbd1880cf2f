package profile.viewmodel

import java.util.concurrent.CancellationException
import app.extensions.logError

internal suspend fun HelpViewModel.fetchPendingUrl() {
    runCatching {
        // `pendingUrl` is assigned only on success, so a failed fetch keeps the earlier value.
        pendingUrl = fetchSubscriptionUrl.execute()
    }.onFailure {
        // Cancellation is passed on instead of being reported as a failure
        if (it is CancellationException) throw it
        // Failures are only logged and not shown to the user.
        it.logError()
    }
}
