/*
 * Contract for remote conversation calls that work on raw API models. The conversation list may be
 * null, so callers must handle that case.
 */
package app.conversation.data

import com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model.ConversationApiModel
import com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model.StartConversationResponseApiModel
import com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model.StartConversationBodyApiModel

interface ConversationRemoteSource {
    suspend fun startConversation(model: StartConversationBodyApiModel): StartConversationResponseApiModel
    suspend fun getConversations(): List<ConversationApiModel>?
}
