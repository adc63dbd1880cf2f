/*
 * Logs the clear-cache analytics event, then clears the cache, logging a failure instead of
 * throwing it.
 */
package profile.viewmodel

import logging.ErrorLogger
import com.veltelio.uniwell.analytics.event.Event

suspend fun AccountViewModel.ClearCacheContinuation() {
    analytics.logEvent(Event.ClearCache)
    runCatching { clearCacheUseCase.execute() }
        .onFailure(ErrorLogger::log)
}
