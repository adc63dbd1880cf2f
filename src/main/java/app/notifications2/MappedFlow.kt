/*
 * Middle stage of the subscribe chain: turns each forwarded message into its text.
 */
package app.notifications2

import app.base.UiText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MappedFlow(private val upstream: InstanceFilterFlow) : Flow<UiText> {
    override suspend fun collect(collector: FlowCollector<UiText>) {
        upstream.collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // The cast holds because InstanceFilterFlow only forwards StringMessage values;
                // any other input would throw ClassCastException.
                collector.emit((value as StringMessage).message)
            }
        })
    }
}
