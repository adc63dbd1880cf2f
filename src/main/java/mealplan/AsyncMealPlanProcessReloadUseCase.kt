/*
 * Suspend use case whose execute asks the request handler to reload its failed async task;
 * weightProvider from Providers is passed to the SuspendUseCase base.
 */
package mealplan

import app.api.core.RequestHandler
import app.provider3.Providers
import usecase.SuspendUseCase

class AsyncMealPlanProcessReloadUseCase(
    private val mealPlanAsyncProcessManager: RequestHandler,
    dispatcherProvider: Providers
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        mealPlanAsyncProcessManager.reloadFailedAsyncTask()
    }
}
