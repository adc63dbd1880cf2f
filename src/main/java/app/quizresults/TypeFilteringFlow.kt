package app.quizresults

import app.model.ProductState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TypeFilteringFlow(private val suff: Flow<Any?>) : Flow<ProductState.Available> {

    override suspend fun collect(collector: FlowCollector<ProductState.Available>) {
        // Wraps the downstream collector so only matching values pass through.
        suff.collect(TypeFilteringCollector(collector))
    }

    class TypeFilteringCollector(private val suff: FlowCollector<ProductState.Available>) :
        FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Anything not ProductState.Available, including null, is dropped silently.
            if (value is ProductState.Available) {
                suff.emit(value)
            }
        }
    }
}
