package app.tracker.foodinfo

import com.veltelio.uniwell.domain.models.trackers.TrackerFood
import errors.reportError
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports flow errors; emits nothing, so the collector simply completes.
 */
internal class ObtainDetailsErrorHandler : suspend (FlowCollector<TrackerFood>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<TrackerFood>, error: Throwable) {
        reportError(error)
    }
}
