/*
 * Handles each closed chat session from the repository once per run, holding a mutex so concurrent
 * runs wait instead of overlapping. Sessions with a positive duration call fetchByPage first and
 * are fetched by id only if it returns true; all other sessions are fetched by id directly.
 */
package chat.sync

import app.data.sync.SyncDataSource
import kotlinx.coroutines.sync.Mutex
import logging.ErrorLogger
import usecase.SuspendAction
import kotlin.coroutines.cancellation.CancellationException

class ChatSessionSyncManager(
    private val repository: SyncDataSource,
) : SuspendAction<Unit> {

    private val mutex = Mutex()

    override suspend fun run() {
        mutex.lock()
        try {
            val sessions = repository.getClosedChatSessions()
            sessions.forEach { session ->
                try {
                    // Session duration in seconds, zero when not closed or negative
                    val seconds = session.closeTime
                        ?.let { (it - session.openTime) / 1000 }
                        ?.toInt()
                        ?.takeIf { it >= 0 }
                        ?: 0
                    // Example: open at 1000 ms and close at 61000 ms gives 60, so fetchByPage(60)
                    // runs.
                    if (seconds > 0) {
                        val isPageStartAt = repository.fetchByPage(seconds)
                        if (isPageStartAt) {
                            repository.fetchById(session.sessionId)
                        }
                    } else {
                        repository.fetchById(session.sessionId)
                    }
                } catch (e: Throwable) {
                    // Cancellation is rethrown so the coroutine stops; other failures are logged
                    // and the loop goes on to the next session.
                    if (e is CancellationException) throw e
                    ErrorLogger.log(e)
                }
            }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            ErrorLogger.log(e)
        } finally {
            mutex.unlock()
        }
    }

}
