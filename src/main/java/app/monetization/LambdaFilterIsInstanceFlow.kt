/*
 * Wraps an upstream flow so that collectors receive only Availability.Available values. The
 * upstream is collected through an inner collector that filters each value.
 */
package app.monetization

import availability.Availability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LambdaFilterIsInstanceFlow(
    private val upstream: Flow<Any>
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        upstream.collect(LambdaFilterIsInstanceCollector(collector))
    }

    private class LambdaFilterIsInstanceCollector(
        private val collector: FlowCollector<Any>
    ) : FlowCollector<Any> {

        /**
         * Any other value is dropped here and never reaches the wrapped collector.
         */
        override suspend fun emit(value: Any) {
            if (value is Availability.Available) {
                collector.emit(value)
            }
        }
    }
}
