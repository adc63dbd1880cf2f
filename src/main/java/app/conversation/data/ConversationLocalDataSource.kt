package app.conversation.data

import X4.b
import X4.u_2
import app.ids2.EntityId
import conversation2.ConversationDao

class ConversationLocalDataSource(
  private val database: u_2,
  private val conversationDao: ConversationDao
) : ConversationLocalSource {

    override fun observeConversations() = conversationDao.observeConversations()

    override suspend fun saveConversations(conversations: ArrayList<EntityId>) {
        // Replaces all stored conversations inside one database transaction
        database.b {
            conversationDao.clearAll()
            conversationDao.insertAll(conversations)
        }
    }
}
