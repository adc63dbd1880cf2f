/*
 * Starts session replay at most once. Under startMutex it attaches all listeners and sets
 * isStarted only when not yet started, so repeated or concurrent calls after the first do nothing.
 */
package app.core

import com.amplitude.android.sessionreplay.SessionReplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class SessionReplayStarter(val sessionReplay: SessionReplay) : suspend (CoroutineScope) -> Unit {

    // serialize starts so listeners don't attach twice
    override suspend fun invoke(scope: CoroutineScope) {
        sessionReplay.startMutex.withLock {
            if (!sessionReplay.isStarted) {
                sessionReplay.sessionReplayLogger.debug("starting...")
                sessionReplay.attachAllListeners()
                sessionReplay.isStarted = true
            }
        }
    }
}
