/*
 * Stores conversation ids with suspending bulk insert and clear, plus an observable list.
 */
package conversation2

import app.ids2.EntityId
import kotlinx.coroutines.flow.Flow

interface ConversationDao {
    suspend fun insertAll(ids: ArrayList<EntityId>)

    suspend fun clearAll()

    fun observeConversations(): Flow<List<EntityId>>
}
