/*
 * Writes explore content groups through Room; the delete and the insert both run as write
 * transactions on the shared database.
 */
package app.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.explore.entity.ExploreContentGroup

class ExploreContentGroupDaoImpl(
    val database: RoomDatabase
) : ProgressDao {

    val insertionAdapter = ExploreContentGroupInsertionAdapter()

    override suspend fun deleteAll() {
        performSuspending(database, isReadOnly = false, inTransaction = true, DaoStatementCallback(0))
    }

    override suspend fun insert(param: ExploreContentGroup) {
        // The insert goes through the shared adapter on the transaction's connection.
        performSuspending(database, isReadOnly = false, inTransaction = true) { conn ->
            insertionAdapter.insert(conn, param)
        }
    }
}
