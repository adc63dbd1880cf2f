/*
 * Flow that forwards only the Availability.Available values from a source flow, in their original
 * order, by wrapping the downstream collector in a type-checking one.
 */
package app.quizresults

import availability.Availability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TypeFilteringFlow(private val suff: Flow<Any?>) : Flow<Availability.Available> {

    override suspend fun collect(collector: FlowCollector<Availability.Available>) {
        // Each collection of this flow starts a fresh collection of the source.
        suff.collect(TypeFilteringCollector(collector))
    }

    class TypeFilteringCollector(private val suff: FlowCollector<Availability.Available>) :
        FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Anything not Availability.Available, including null, is dropped silently.
            if (value is Availability.Available) {
                suff.emit(value)
            }
        }
    }
}
