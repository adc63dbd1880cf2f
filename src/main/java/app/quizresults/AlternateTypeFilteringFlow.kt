/*
 * Flow that passes on only the Availability.Available values of a source flow and drops every
 * other value, null included. Collecting it collects the source once through a wrapping collector.
 */
package app.quizresults

import availability.Availability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AlternateTypeFilteringFlow(private val suff: Flow<Any?>) : Flow<Availability.Available> {

    override suspend fun collect(collector: FlowCollector<Availability.Available>) {
        suff.collect(AlternateTypeFilteringCollector(collector))
    }

    class AlternateTypeFilteringCollector(private val suff: FlowCollector<Availability.Available>) :
        FlowCollector<Any?> {

        /**
         * Kept values stay in source order, since each is forwarded as soon as it arrives.
         */
        override suspend fun emit(value: Any?) {
            if (value is Availability.Available) {
                suff.emit(value)
            }
        }
    }
}
