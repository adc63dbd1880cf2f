/*
 * Implements ResultHandler by passing handle() to the wrapped TaskRunnerImpl and returning its
 * Result unchanged.
 */
package app.di.factories

import app.callbacks4.ResultHandler

public class AsyncTaskRepositoryImpl(
    private val asyncTaskRemoteDataStore: TaskRunnerImpl,
) : ResultHandler {

    override suspend fun handle(): Result<Unit> {
        return asyncTaskRemoteDataStore.handle()
    }
}
