/*
 * Contract for local conversation storage: an observable id list and a replace-all save.
 */
package app.conversation.data

import app.ids2.EntityId
import kotlinx.coroutines.flow.Flow

interface ConversationLocalSource {
    fun observeConversations(): Flow<List<EntityId>>
    suspend fun saveConversations(conversations: ArrayList<EntityId>)
}
