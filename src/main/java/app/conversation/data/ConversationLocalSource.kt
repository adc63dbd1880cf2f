package app.conversation.data

import app.ids2.EntityId
import qu.g_2

interface ConversationLocalSource {
    /**
     * Emits the stored conversation ids and re-emits on changes.
     */
    fun observeConversations(): g_2<List<EntityId>>
    suspend fun saveConversations(conversations: ArrayList<EntityId>)
}
