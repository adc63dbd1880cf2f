/*
 * Wraps a flow of target-to-checked maps and re-emits each map with only its true entries. Each
 * collect wraps the downstream collector in a FilterCollector, which filters every value before
 * passing it on.
 */
package app.presentation.rate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavigationTarget

class FilteredRatingsFlow(
    private val flow: Flow<Map<NavigationTarget, Boolean>>
) : Flow<Map<NavigationTarget, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Map<NavigationTarget, Boolean>>) {
        flow.collect(FilterCollector(collector))
    }

    class FilterCollector(
        private val collector: FlowCollector<Map<NavigationTarget, Boolean>>
    ): FlowCollector<Map<NavigationTarget, Boolean>> {

        override suspend fun emit(value: Map<NavigationTarget, Boolean>) {
            // Keep only the entries whose value is true.
            val selected = LinkedHashMap<NavigationTarget, Boolean>().apply {
                value.forEach { (k, v) ->
                    if (v) put(k, v)
                }
            }
            // A new map is sent even when nothing was removed, and an all-false or empty input
            // sends an empty map.
            collector.emit(selected)
        }
    }
}
