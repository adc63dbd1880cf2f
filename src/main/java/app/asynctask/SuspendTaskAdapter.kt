/*
 * Runs the task by calling markUserActive on the service API and returns nothing.
 */
package app.asynctask

import app.asynctask.domain.AsyncTaskRunner
import app.network.service.ServiceProviderApi

class SuspendTaskAdapter(
    private val asyncTaskApi: ServiceProviderApi
) : AsyncTaskRunner {
    override suspend fun execute() {
        asyncTaskApi.markUserActive()
    }
}
