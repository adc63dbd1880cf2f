/*
 * Wraps a Boolean flow and passes on only true values: each collect collects the source once
 * through a fresh filtering collector, which drops every false.
 */
package app.fasting2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanFilterCollector(collector))
    }
    class BooleanFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                downstream.emit(value)
            }
        }
    }
}
