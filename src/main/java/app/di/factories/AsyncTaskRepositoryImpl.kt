package app.di.factories

import app.action2.AsyncTaskRunner
import app.callbacks4.ResultHandler

public class AsyncTaskRepositoryImpl(
    private val asyncTaskRemoteDataStore: AsyncTaskRunner,
) : ResultHandler {

    /**
     * Delegates directly, so the runner's exceptions reach the caller.
     */
    override suspend fun handle() {
        return asyncTaskRemoteDataStore.handle()
    }
}
