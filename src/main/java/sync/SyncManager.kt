package sync

import logging.ErrorLogger
import usecase.SuspendAction
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs each sync action in turn; a failing action is logged and the next one still runs.
 */
class SyncManager(private val actions: List<SuspendAction<*>>) {

    suspend fun run() {
        actions.forEach { action ->
            runCatching { action.run() }.onFailure { if (it is CancellationException) throw it; ErrorLogger.log(it) }
        }
    }
}
