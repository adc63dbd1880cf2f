/*
 * Stores product access records through a Room DAO, offering a live Flow and a one-shot load, and
 * runs each write inside a database transaction.
 */
package productaccess.local

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import app.dao.StateRepository
import app.data2.ItemRepository
import kotlinx.coroutines.flow.Flow

class ProductAccessLocalDataSource(
    private val database: RoomDatabase,
    private val dao: StateRepository,
) : ItemRepository {

    override fun observeItems(): Flow<List<ProductAccess>> {
        return dao.observeState()
    }

    override suspend fun loadItem(): List<ProductAccess> {
        return dao.load()
    }

    override suspend fun saveProductAccess(items: List<ProductAccess>) {
        // Delete and save share one transaction, so a failed save rolls back the delete instead of
        // leaving the table empty.
        database.withTransaction {
            dao.delete()
            dao.save(items)
        }
    }
    override suspend fun saveProductAccessIfDataSourceEmpty(items: List<ProductAccess>) {
        database.withTransaction {
            // Items are inserted only when update reports 0 affected rows; any non-zero count
            // leaves the given items unsaved.
            val affectedRows = dao.update()
            if (affectedRows == 0) {
                dao.save(items)
            }
        }
    }
}
