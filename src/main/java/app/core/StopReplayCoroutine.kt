/*
 * Stops a started replay while holding startMutex; when it is not started it does nothing, so
 * repeated calls are harmless.
 */
package app.core

import com.amplitude.android.sessionreplay.SessionReplay
import kotlinx.coroutines.sync.withLock

internal suspend fun SessionReplay.stopReplay() {
    startMutex.withLock {
        if (isStarted) {
            sessionReplayLogger.info("stopping...")
            // remove the listeners
            detachAllListeners()
            flush()
            isStarted = false
        }
    }
}
