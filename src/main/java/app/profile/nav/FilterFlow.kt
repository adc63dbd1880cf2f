/*
 * Each collect call collects the upstream once through an inner collector; rejected values are
 * dropped without calling downstream, so the values that pass keep their upstream order.
 */
package app.profile.nav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the zero values of the upstream flow.
class FilterFlow(private val upstream: Flow<Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect(FilterFlowCollector(collector))

    class FilterFlowCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            if (value == 0) downstream.emit(value)
        }
    }
}
