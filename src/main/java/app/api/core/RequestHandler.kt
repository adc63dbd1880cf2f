package app.api.core

import app.model.process.AsyncProcessStatus
import app.model.process.AsyncProcessType
import kotlinx.coroutines.flow.SharedFlow

/**
 * Watches the server's async processes (meal plan creation, swaps): checkAsyncRequest starts
 * polling, getState carries the latest status of each process type, and reloadFailedAsyncTask
 * resubmits the last failed one.
 */
interface RequestHandler {
    fun checkAsyncRequest()
    fun getState(): SharedFlow<Map<AsyncProcessType, AsyncProcessStatus>>
    suspend fun reloadFailedAsyncTask()
}
