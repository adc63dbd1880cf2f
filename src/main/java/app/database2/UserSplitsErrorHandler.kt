/*
 * Logs a flow error and emits nothing to the collector, so the error is not rethrown from here.
 */
package app.database2

import logging.ErrorLogger
import kotlinx.coroutines.flow.FlowCollector

class UserSplitsErrorHandler : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend fun invoke(nothing: FlowCollector<*>, throwable: Throwable) {
        ErrorLogger.log(throwable)
    }
}
