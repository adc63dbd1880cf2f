/*
 * Wraps an upstream flow and passes on only Availability.Available values. Collecting it collects
 * the upstream through an inner collector that checks and silently drops every other value.
 */
package app.monetization

import availability.Availability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterIsInstanceFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(FilterIsInstanceCollector(collector))
    }

    private class FilterIsInstanceCollector(
        private val collector: FlowCollector<Any>
    ) : FlowCollector<Any> {

        /**
         * Non-matching values are not forwarded, so downstream collectors never see them.
         */
        override suspend fun emit(value: Any) {
            if (value is Availability.Available) {
                collector.emit(value)
            }
        }
    }
}
