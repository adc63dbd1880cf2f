/*
 * Suspending contract for fetching, submitting and listing asynchronous tasks as process models.
 */
package app.asyncprocess

import app.model.process.AsyncProcessModel

interface AsyncProcessRepository {
    suspend fun fetchAsyncTask(id: Int): AsyncProcessModel

    suspend fun submitAsyncTask(id: Int)

    suspend fun getAsyncTaskList(): List<AsyncProcessModel>
}
