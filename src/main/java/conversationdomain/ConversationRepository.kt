/*
 * Conversation data contract: a Flow of conversation lists to subscribe to, a one-shot suspending
 * read of the list, and starting a conversation, which returns its id.
 */
package conversationdomain

import app.conversation.ConversationDomainModel
import app.conversation.StartConversationModel
import kotlinx.coroutines.flow.Flow

interface ConversationRepository {
    fun subscribeConversations(): Flow<List<ConversationDomainModel>>

    /** Returns the id of the new conversation. */
    suspend fun startConversation(startConversationModel: StartConversationModel): String

    suspend fun getConversations(): List<ConversationDomainModel>
}
