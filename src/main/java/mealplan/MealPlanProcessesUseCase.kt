/*
 * Exposes the request handler's map of async process types to their statuses as a flow use case.
 * execute returns the handler's flow unchanged, and getProcesses reaches it through invoke on the
 * FlowUseCase base, which is given weightProvider.
 */
package mealplan

import app.api.core.RequestHandler
import app.model.process.AsyncProcessStatus
import app.model.process.AsyncProcessType
import app.provider3.Providers
import kotlinx.coroutines.flow.Flow
import usecase.FlowUseCase

class MealPlanProcessesUseCase(
    private val mealPlanAsyncProcessManager: RequestHandler,
    dispatcherProvider: Providers
) : FlowUseCase<Map<AsyncProcessType, AsyncProcessStatus>>(dispatcherProvider.weightProvider) {

    override fun execute(): Flow<Map<AsyncProcessType, AsyncProcessStatus>> {
        return mealPlanAsyncProcessManager.getState()
    }

    /** The process states on the use case's dispatcher, as its observers call it. */
    fun getProcesses(): Flow<Map<AsyncProcessType, AsyncProcessStatus>> = invoke()
}
