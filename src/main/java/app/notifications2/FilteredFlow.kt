/*
 * Last stage of the subscribe chain: passes texts from a MappedFlow downstream, dropping any whose
 * isEmpty returns true.
 */
package app.notifications2

import app.base.UiText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class FilteredFlow(private val upstream: MappedFlow) : Flow<UiText> {
    override suspend fun collect(collector: FlowCollector<UiText>) {
        upstream.collect(object : FlowCollector<UiText> {
            override suspend fun emit(value: UiText) {
                // Empty texts stop here, so subscribers never receive them.
                if (!value.isEmpty()) {
                    collector.emit(value)
                }
            }
        })
    }
}
