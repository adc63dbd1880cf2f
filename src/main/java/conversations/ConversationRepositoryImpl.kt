/*
 * Sends conversation requests to a remote source and keeps conversation ids in a local store.
 * startConversation and getConversations call the remote source, and getConversations also writes
 * the fetched ids locally. subscribeConversations reads only the local source, wrapped in
 * ConversationsFlow.
 */
package conversations

import com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model.StartConversationBodyApiModel
import conversationdomain.ConversationRepository
import app.ids2.EntityId
import app.conversation.ConversationDomainModel
import app.conversation.StartConversationModel
import app.conversation.data.ConversationLocalSource
import app.conversation.data.ConversationRemoteSource

class ConversationRepositoryImpl(
    private val localDataSource: ConversationLocalSource,
    private val remoteDataSource: ConversationRemoteSource
) : ConversationRepository {
    override fun subscribeConversations(): ConversationsFlow {
        return ConversationsFlow(localDataSource.observeConversations())
    }

    /**
     * Only message and tipId are sent, and only the conversationId of the response is returned.
     */
    override suspend fun startConversation(startConversationModel: StartConversationModel): String {
        return remoteDataSource
            .startConversation(
                StartConversationBodyApiModel(
                    startConversationModel.message,
                    startConversationModel.tipId,
                )
            )
            .conversationId
    }

    override suspend fun getConversations(): List<ConversationDomainModel> {
        // A null remote result becomes an empty list. The also block passes the unchanged list on,
        // so the ids are saved locally before the domain list is built, and a failing save means
        // no list is returned.
        return remoteDataSource.getConversations().orEmpty().also { plan ->
            localDataSource.saveConversations(
                plan.mapTo(ArrayList()) { conversation ->
                    EntityId(conversation.id)
                }
            )
        }.map { conversation ->
            ConversationDomainModel(conversation.id)
        }
    }
}
