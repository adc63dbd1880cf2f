/*
 * Filters an untyped flow down to RecipeStatus.PlanChanged values: each collect wraps the
 * downstream collector in a fresh filter, and every other value, null included, is dropped.
 */
package app.fasting2

import fasting.RecipeStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LanneMexFilterFlow(private val source: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(LanneMexFilterCollector(collector))
    }
    class LanneMexFilterCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value is RecipeStatus.PlanChanged) {
                downstream.emit(value)
            }
        }
    }
}
