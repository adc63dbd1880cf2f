/*
 * Cold Flow that subscribes to the IndexedFlag source each time it is collected and re-emits each
 * value, in order, as FeaturesAvailabilityInfo built from that value's active flag.
 */
package app.providers2

import app.features2.FeaturesAvailabilityInfo
import app.fasting.state.IndexedFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailabilityFlow(private val source: Flow<IndexedFlag>): Flow<FeaturesAvailabilityInfo> {
    override suspend fun collect(collector: FlowCollector<FeaturesAvailabilityInfo>) {
        source.collect { featuresAvailabilityModel ->
            collector.emit(
                FeaturesAvailabilityInfo(featuresAvailabilityModel.active)
            )
        }
    }
}
