/*
 * Adapts an upstream Flow of entitlement lists into a Flow of Booleans by wrapping each downstream
 * collector in a collector that checks every incoming list for params.accessType.
 */
package feature.factory

import availability.Entitlement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps each entitlement list to whether it contains the requested access type
internal class SubscribeProductAccessFlow(
    private val upstream: Flow<List<Entitlement>?>,
    private val params: SubscribeProductAccessUseCase.ProductAccessParams
) : Flow<Boolean> {

    /**
     * Collection is cold: each call to collect starts a new collection of upstream, and nothing
     * runs before that call.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            SubscribeProductAccessCollector(
                collector = collector,
                params = params
            )
        )
    }

    private class SubscribeProductAccessCollector(
        private val collector: FlowCollector<Boolean>,
        private val params: SubscribeProductAccessUseCase.ProductAccessParams
    ) : FlowCollector<List<Entitlement>?> {

        override suspend fun emit(value: List<Entitlement>?) {
            // A null list from upstream throws NullPointerException here, which ends the flow with
            // that exception.
            val list = value!!
            // For example, a list holding Consultations and one other type, checked against
            // Consultations, emits true; an empty list emits false.
            val accessInResponse = list.firstOrNull { it.accessType == params.accessType } != null
            collector.emit(accessInResponse)
        }
    }
}
