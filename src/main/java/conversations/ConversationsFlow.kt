/*
 * Adapts a Flow of EntityId lists into a Flow of ConversationDomainModel lists; each collect
 * subscribes to upstream and emits one mapped list for each upstream list.
 */
package conversations

import app.ids2.EntityId
import app.conversation.ConversationDomainModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConversationsFlow(
    private val upstream: Flow<List<EntityId>>,
) : Flow<List<ConversationDomainModel>> {

    override suspend fun collect(collector: FlowCollector<List<ConversationDomainModel>>) {
        upstream.collect { plan ->
            val mappedPlan = plan.map { ConversationDomainModel(it.id) }

            collector.emit(mappedPlan)
        }
    }
}
