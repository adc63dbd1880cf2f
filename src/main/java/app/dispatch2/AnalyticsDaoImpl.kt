/*
 * Runs every analytics query through performSuspending on the given database, choosing per call
 * whether it runs in a transaction and whether it is read-only, and handing the SQL work to a
 * block object. Event lookups build an IN query with one placeholder per name;
 * OnTrackClickListener reads the matching events and calls back into attachProperties on the same
 * connection to gather each event's property rows. The nested adapters bind entity fields by
 * position into the INSERT text from createQuery.
 */
package app.dispatch2

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.analytics3.AnalyticsEventEntity
import app.analytics3.AnalyticsEventPropertyEntity
import app.analytics3.AnalyticsEventWithProperties
import app.analytics3.UserPropertyEntity
import app.database.dao.DaoBlockLambda
import app.database.dao.DatabaseBlock
import app.database.dao.DeleteStatementFunction
import app.database.dao.LambdaDispatcher2
import app.database.dao.LearnQueryFunction
import learn.dao.UiActionHandler

@Suppress("UNCHECKED_CAST")
internal class AnalyticsDaoImpl internal constructor(
    val database: RoomDatabase,
) : AnalyticsDao {
    val eventInsertAdapter = EventInsertAdapter()
    val propertyInsertAdapter = PropertyInsertAdapter()
    val userPropertyInsertAdapter = UserPropertyInsertAdapter()

    override suspend fun getEventsByNames(
        eventNames: List<String>,
    ): List<AnalyticsEventWithProperties> {
        // There is one ? per name, so three names give IN (?,?,?). An empty list gives IN (),
        // which SQLite treats as false, so no rows come back.
        val _sql = buildString {
            append("SELECT * FROM analytics_events WHERE name IN (")
            appendPlaceholders(this, eventNames.size)
            append(")")
        }

        // Runs in a read-only transaction so that the event query and the property query made from
        // its results see the same data.
        return performSuspending(
            db = this.database,
            inTransaction = true,
            isReadOnly = true,
            block = OnTrackClickListener(_sql, eventNames, this, 0),
        ) as List<AnalyticsEventWithProperties>
    }

    override suspend fun insertProperties(
        entityList: ArrayList<AnalyticsEventPropertyEntity>,
    ) {
        // Each write runs its block in one transaction, so a failure inside the block rolls back
        // what it wrote.
        performSuspending(
            db = this.database,
            inTransaction = true,
            isReadOnly = false,
            block = LambdaDispatcher2(9, this, entityList),
        )
    }

    override suspend fun insertEvent(
        entity: AnalyticsEventEntity,
    ): Long =
        performSuspending(
            db = this.database,
            inTransaction = true,
            isReadOnly = false,
            block = LearnQueryFunction(6, this, entity),
        ) as Long

    override suspend fun getUserProperties(
        keyList: List<String>,
    ): List<UserPropertyEntity> {
        val _sql = buildString {
            append("SELECT * FROM user_properties WHERE property_key IN (")
            appendPlaceholders(this, keyList.size)
            append(")")
        }

        // A single SELECT needs no transaction. Placeholders follow the same one-per-key rule as
        // getEventsByNames.
        return performSuspending(
            db = this.database,
            inTransaction = false,
            isReadOnly = true,
            block = DatabaseBlock(8, _sql, keyList),
        ) as List<UserPropertyEntity>
    }

    override suspend fun deleteEventsByName(
        name: String,
    ) {
        performSuspending(
            db = this.database,
            inTransaction = true,
            isReadOnly = false,
            block = DeleteStatementFunction(name, 2),
        )
    }

    override suspend fun insertUserProperty(
        property: UserPropertyEntity,
    ) {
        performSuspending(
            db = this.database,
            inTransaction = true,
            isReadOnly = false,
            block = UiActionHandler(3, this, property),
        )
    }

    override suspend fun clearAll() {
        performSuspending(
            db = this.database,
            inTransaction = true,
            isReadOnly = false,
            block = DispatchFunction(0),
        )
    }

    fun attachProperties(
        connection: SQLiteConnection,
        propertiesMap: LongSparseArray<ArrayList<AnalyticsEventPropertyEntity>>,
    ) {
        if (propertiesMap.isEmpty()) return
        // Large key sets are fetched in batches.
        if (propertiesMap.size() > 999) {
            // Each batch goes to a DaoBlockLambda built from this DAO and the same connection, so
            // the batches are filled on that connection. The return then skips the
            // single-statement path below.
            recursiveFetchLongSparseArray(
                propertiesMap,
                true,
            ) { DaoBlockLambda(6, this, connection).invoke(it) }
            return
        }
        val _stmtSB = StringBuilder()
        // The column order here fixes the positions 0 to 3 that are read below.
        _stmtSB.append("SELECT `id`,`key`,`value`,`analytics_event_id` FROM `analytics_event_properties` WHERE `analytics_event_id` IN (")
        appendPlaceholders(_stmtSB, propertiesMap.size())
        _stmtSB.append(")")
        val _stmt = connection.prepare(_stmtSB.toString())
        // SQLite arguments are 1-based, so keys at map positions 0, 1 and 2 bind to arguments 1, 2
        // and 3.
        var _argIndex = 1
        for (index in 0 until propertiesMap.size()) {
            val key = propertiesMap.keyAt(index)
            _stmt.bindLong(_argIndex, key)
            _argIndex++
        }
        // The statement is closed in finally on every exit, including the early return when the
        // key column is missing.
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "analytics_event_id")
            if (_itemKeyIndex == -1) return
            while (_stmt.step()) {
                val tmpKey = _stmt.getLong(_itemKeyIndex)
                // Rows whose event id has no list are skipped. Otherwise the row is appended to
                // that event's list, so an event with two property rows ends up with two items.
                val _item = propertiesMap.get(tmpKey)
                if (_item != null) {
                    _item += AnalyticsEventPropertyEntity(
                        id = _stmt.getLong(0),
                        key = _stmt.getText(1),
                        value = _stmt.getText(2),
                        analyticsEventId = _stmt.getLong(3),
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    class EventInsertAdapter : EntityInsertAdapter<AnalyticsEventEntity>() {
        override fun bind(statement: SQLiteStatement, entity: AnalyticsEventEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.date)
        }

        /**
         * nullif(?, 0) stores NULL instead of an id of 0, so for an INTEGER PRIMARY KEY column
         * SQLite picks the id. OR ABORT makes a conflicting insert fail with an exception.
         */
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `analytics_events` (`id`,`name`,`date`) VALUES (nullif(?, 0),?,?)"
    }

    class PropertyInsertAdapter : EntityInsertAdapter<AnalyticsEventPropertyEntity>() {
        override fun bind(statement: SQLiteStatement, entity: AnalyticsEventPropertyEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.key)
            statement.bindText(3, entity.value)
            statement.bindLong(4, entity.analyticsEventId)
        }

        /**
         * Same id rule as for events: an entity with id 0 gets NULL in the id column.
         */
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `analytics_event_properties` (`id`,`key`,`value`,`analytics_event_id`) VALUES (nullif(?, 0),?,?,?)"
    }

    class UserPropertyInsertAdapter : EntityInsertAdapter<UserPropertyEntity>() {
        override fun bind(statement: SQLiteStatement, entity: UserPropertyEntity) {
            statement.bindText(1, entity.key)
            statement.bindText(2, entity.value)
        }

        /**
         * With OR REPLACE, a row that clashes on a unique or primary key is deleted and the new
         * pair is written, instead of the insert failing.
         */
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user_properties` (`property_key`,`property_value`) VALUES (?,?)"
    }
}
