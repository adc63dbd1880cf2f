package app.quizresults

import app.model.ProductState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlternateTypeFilteringFlow(private val suff: Flow<Any?>) : Flow<ProductState.Available> {

    override suspend fun collect(collector: FlowCollector<ProductState.Available>) {
        // Same filtering as TypeFilteringFlow, wrapping the downstream collector.
        suff.collect(AlternateTypeFilteringCollector(collector))
    }

    class AlternateTypeFilteringCollector(private val suff: FlowCollector<ProductState.Available>) :
        FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Non-Available values, including null, are dropped; matching ones are emitted in
            // order.
            if (value is ProductState.Available) {
                suff.emit(value)
            }
        }
    }
}
