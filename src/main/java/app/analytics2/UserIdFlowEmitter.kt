/*
 * Emits one fixed string value into the given flow collector, then returns.
 */
package app.analytics2

import kotlinx.coroutines.flow.FlowCollector

class UserIdFlowEmitter {

    suspend operator fun invoke(receiver: FlowCollector<String>) {
        receiver.emit("")
    }

}
