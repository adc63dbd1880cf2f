/*
 * Keeps conversation ids in Room through the DAO. Reads come back as an observable stream, and
 * each save replaces the whole stored set.
 */
package app.conversation.data

import androidx.room.withTransaction
import androidx.room.RoomDatabase
import app.ids2.EntityId
import conversation2.ConversationDao

class ConversationLocalDataSource(
  private val database: RoomDatabase,
  private val conversationDao: ConversationDao
) : ConversationLocalSource {

    override fun observeConversations() = conversationDao.observeConversations()

    override suspend fun saveConversations(conversations: ArrayList<EntityId>) {
        // Replaces all stored conversations inside one database transaction
        database.withTransaction {
            // Clearing first drops ids that are missing from the new list, and an empty list
            // leaves nothing stored.
            conversationDao.clearAll()
            conversationDao.insertAll(conversations)
        }
    }
}
