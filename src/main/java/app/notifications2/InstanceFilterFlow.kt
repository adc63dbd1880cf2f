/*
 * First stage of the subscribe chain: each collect subscribes to the shared flow anew and forwards
 * only StringMessage instances, typed as Any.
 */
package app.notifications2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

public class InstanceFilterFlow(private val sharedFlow: MutableSharedFlow<NotificationMessage>) :
    Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        sharedFlow.collect(object : FlowCollector<Any> {
            override suspend fun emit(value: Any) {
                // Other message types are dropped here.
                if (value is StringMessage) {
                    collector.emit(value)
                }
            }
        })
    }
}
