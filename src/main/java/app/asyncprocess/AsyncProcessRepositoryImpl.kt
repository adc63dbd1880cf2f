package app.asyncprocess

import app.asyncprocess.AsyncProcessMapper.toAsyncProcess
import app.model.process.AsyncProcessModel

import network.pin.PinApi

/**
 * The api is resolved on every call through `get()` rather than once at construction.
 */
class AsyncProcessRepositoryImpl(
    private val api: javax.inject.Provider<PinApi>
) : AsyncProcessRepository {

    override suspend fun fetchAsyncTask(id: Int): AsyncProcessModel {
        // Unwraps the `task` field of the response before mapping; no null or error handling
        // happens here, so API failures propagate to the caller.
        return api.get().getAsyncTask(id).task.toAsyncProcess()
    }


    override suspend fun submitAsyncTask(id: Int) {
        api.get().submitAsyncTask(id)
    }

    override suspend fun getAsyncTaskList(): List<AsyncProcessModel> {
        // Preserves server order; an empty `tasks` list yields an empty result.
        return api.get().getAsyncTasks().tasks.map { it.toAsyncProcess() }
    }

}
