/*
 * Passes conversation requests straight to the network API and does not map the results. Starting
 * a conversation sends the body and returns the response model, and listing returns the API models
 * as they arrive.
 */
package app.conversation.data

import com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model.ConversationApiModel
import com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model.StartConversationResponseApiModel
import com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model.StartConversationBodyApiModel
import conversation.ConversationApi

class ConversationRemoteDataSource(private val conversationNetworkApi: ConversationApi) : ConversationRemoteSource {

    override suspend fun startConversation(model: StartConversationBodyApiModel): StartConversationResponseApiModel {
        return conversationNetworkApi.createConversation(model)
    }

    /**
     * The API result is returned unchanged, so callers must handle a null list.
     */
    override suspend fun getConversations(): List<ConversationApiModel>? {
        return conversationNetworkApi.fetchConversations()
    }
}
