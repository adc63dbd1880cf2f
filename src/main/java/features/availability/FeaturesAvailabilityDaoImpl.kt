/*
 * Implements the DAO on top of RoomDatabase with explicit SQL. An insert adapter binds an
 * IndexedFlag's index and active flag into an INSERT OR REPLACE. observeAll builds a Flow that
 * reruns the SELECT and rebuilds the whole list each time Room reports a change to the table.
 */
package features.availability

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.fasting.state.IndexedFlag
import kotlinx.coroutines.flow.Flow

internal class FeaturesAvailabilityDaoImpl(
    private val __db: RoomDatabase,
) : FeaturesAvailabilityDao {
    internal val __insertionAdapterOfIndexedFlag = object : EntityInsertAdapter<IndexedFlag>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `features_availability_um_info` (`id`,`has_consultations_fasting_tips`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: IndexedFlag) {
            statement.bindLong(1, entity.index.toLong())
            // Booleans are stored as integers, with true bound as 1 and false as 0, matching the
            // nonzero test used when reading.
            val _tmp: Int = if (entity.active) 1 else 0
            statement.bindLong(2, _tmp.toLong())
        }
    }

    /**
     * Runs as a write inside a transaction, so the replace is applied completely or not at all.
     */
    public override suspend fun insert(info: IndexedFlag): Unit = performSuspending(__db, false, true) { _connection ->
            __insertionAdapterOfIndexedFlag.insert(_connection, info)
    }

    public override fun observeAll(): Flow<List<IndexedFlag>> {
        val _sql: String = "SELECT * FROM features_availability_um_info"
        // The false flag means the query is not wrapped in a transaction; the table name array is
        // what Room watches for invalidation before it re-emits.
        return createFlow(__db, false, arrayOf("features_availability_um_info")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column lookups throw if the result lacks the named column, so the flow fails
                // instead of reading from a wrong index.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfHasConsultationsFastingTips: Int = getColumnIndexOrThrow(_stmt, "has_consultations_fasting_tips")
                val _result: MutableList<IndexedFlag> = mutableListOf()
                while (_stmt.step()) {
                    val _item: IndexedFlag
                    val _tmpIndex: Long
                    _tmpIndex = _stmt.getLong(_columnIndexOfId)
                    val _tmpActive: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfHasConsultationsFastingTips).toInt()
                    // Any nonzero stored value reads as true, so a value such as 2 is also treated
                    // as active.
                    _tmpActive = _tmp != 0
                    _item = IndexedFlag(_tmpIndex.toInt(), _tmpActive)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
