/*
 * Implements ConversationDao on a Room database with hand-written SQL against the um_conversation
 * table. Both writes go through performSuspending as non-read-only calls inside a transaction.
 * observeConversations builds a Room flow that reruns selectConversations whenever um_conversation
 * is invalidated.
 */
package conversation2

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.ids2.EntityId
import kotlinx.coroutines.flow.Flow

class ConversationDaoImpl(
    private val db: RoomDatabase,
) : ConversationDao {
    internal val insertAdapter = ConversationInsertAdapter()

    override suspend fun insertAll(ids: ArrayList<EntityId>) {
        performSuspending(db, false, true) { connection ->
            insertAdapter.insert(connection, ids)
        }
    }

    override suspend fun clearAll() {
        performSuspending(db, false, true) { connection ->
            connection.deleteConversations()
        }
    }

    override fun observeConversations(): Flow<List<EntityId>> {
        // Not wrapped in a transaction; the table list tells Room which changes trigger a new
        // query.
        return createFlow(db, false, arrayOf("um_conversation")) { connection ->
            connection.selectConversations()
        }
    }
}

private fun SQLiteConnection.selectConversations(): List<EntityId> {
    val statement = prepare("SELECT * FROM um_conversation")
    return statement.use { buildList {
        while (statement.step()) {
            // Reads column 0 as the id, so SELECT * depends on id being the first column.
            add(EntityId(id = statement.getText(index = 0)))
        }
    } }
}

private fun SQLiteConnection.deleteConversations() {
    prepare(sql = "DELETE FROM um_conversation").use {
        // One step runs the DELETE, since it returns no rows.
        it.step()
    }
}

internal class ConversationInsertAdapter : EntityInsertAdapter<EntityId>() {
    /**
     * OR REPLACE means a conflicting row is replaced instead of failing the insert.
     */
    override fun createQuery(): String = "INSERT OR REPLACE INTO `um_conversation` (`id`) VALUES (?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: EntityId,
    ) {
        // SQLite parameters are 1-based, so index 1 fills the single placeholder.
        statement.bindText(index = 1, value = entity.id)
    }
}
