/*
 * Serves as the catch handler of the tracker-food flow: it only logs the error and emits nothing,
 * so the flow then completes.
 */
package app.tracker.foodinfo

import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import logging.ErrorLogger
import kotlinx.coroutines.flow.FlowCollector

internal class ObtainDetailsErrorHandler : suspend (FlowCollector<TrackerFood>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<TrackerFood>, error: Throwable) {
        ErrorLogger.logError(error)
    }
}
