/*
 * Implements SplitDao on top of the RoomDatabase held in __db. The table is watched as a Flow
 * through createFlow, and one-shot reads and writes go through performSuspending. Inserts use an
 * adapter built once in init, which binds each entity to an INSERT OR REPLACE statement.
 */
package app.splits

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import androidx.room.coroutines.createFlow
import app.database.dao.DaoActionCallback
import app.splits.model.SplitsEntity
import androidx.sqlite.SQLiteStatement
import learn.dao.CategoryQueryFunction
import learn.dao.MixedQueryDispatcher

/**
 * Each suspend call runs through performSuspending with a query function object rather than a lambda.
 */
class SplitDaoImpl(val __db: RoomDatabase) : SplitDao {
    val __insertionAdapterOfSplitsEntity: EntityInsertAdapter<SplitsEntity>

    init {
        this.__insertionAdapterOfSplitsEntity = object : EntityInsertAdapter<SplitsEntity>() {
            override fun createQuery(): String {
                // nullif(?, 0) sends an id of 0 as NULL, so splitsId 0 leaves the id to the table,
                // while splitsId 7 is stored as 7. OR REPLACE overwrites a row that clashes on a
                // key.
                return "INSERT OR REPLACE INTO `splits` (`splitsId`,`splitKey`,`splitValue`) VALUES (nullif(?, 0),?,?)"
            }

            // Positions 1 to 3 must follow the column order in createQuery above.
            override fun bind(statement: SQLiteStatement, entity: SplitsEntity) {
                statement.bindLong(1, entity.splitsId)
                statement.bindText(2, entity.splitKey)
                statement.bindText(3, entity.splitValue)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun observeSplits(): Flow<List<SplitsEntity>> {
        // Watches only the splits table, so the flow re-runs its query when that table changes.
        // The cast is unchecked and relies on the query function returning a list of SplitsEntity.
        return createFlow(this.__db, false, arrayOf<String>("splits"), CategoryQueryFunction(2)) as Flow<List<SplitsEntity>>
    }

    @Suppress("UNCHECKED_CAST")
    public override suspend fun getSplits(): List<SplitsEntity> {
        // The two flags mark this call as read-only and not wrapped in a transaction, and
        // SplitQueryFunction(0) runs the SELECT on the connection it is given.
        return androidx.room.util.performSuspending(
            this.__db, true, false, SplitQueryFunction(0),
        ) as List<SplitsEntity>
    }

    public override suspend fun deleteOpenedRecipes() {
        // Runs as a write inside a transaction.
        androidx.room.util.performSuspending(
            this.__db, false, true, MixedQueryDispatcher(2),
        )
    }

    public override suspend fun insertSplits(splits: ArrayList<SplitsEntity>) {
        // Runs as a write inside a transaction, and DaoActionCallback receives this DAO together
        // with the list.
        androidx.room.util.performSuspending(
            this.__db,
            false,
            true,
            DaoActionCallback(5, this, splits),
        )
    }

}
