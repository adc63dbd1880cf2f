/*
 * Room-backed storage for user properties as field and value pairs, with inserts through the
 * insert adapter, deletes by one field or a batch of fields, and a read of all rows. Each call
 * runs through performSuspending: writes as non-read-only transactions, and the read as a
 * read-only call outside a transaction, with the per-call work handed to small callback objects.
 */
package app.storage

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.analytics.model.EventField
import app.database.dao.DaoCallbackDispatcher
import app.database.dao.DaoQueryLambda

public class UserPropertiesDaoImpl : ClientEventDao {
    private val __db: RoomDatabase

    val insertAdapter: UserPropertyInsertAdapter

    public constructor(database: RoomDatabase) {
        this.__db = database
        this.insertAdapter = UserPropertyInsertAdapter()
    }

    public override suspend fun insert(item: EventField) {
        val action = DaoCallbackDispatcher(2, this, item)
        performSuspending(__db, false, true, action)
    }

    public override suspend fun deleteUserProperty(field: String) {
        performSuspending(
            __db,
            false,
            true,
            DeleteByKeyFunction(field, 0)
        )
    }

    public override suspend fun deleteByIds(ids: ArrayList<String>) {
        val builder = StringBuilder()
        builder.append("DELETE FROM user_properties WHERE field in (")
        // One placeholder per id, so three ids give DELETE FROM user_properties WHERE field in
        // (?,?,?).
        appendPlaceholders(builder, ids.size)
        builder.append(")")
        val stm = builder.toString()
        performSuspending(
            __db,
            false,
            true,
            DaoQueryLambda(2, stm, ids)
        )
    }

    @Suppress("UNCHECKED_CAST")
    public override suspend fun query(): ArrayList<EventField> =
        performSuspending(
            __db,
            true,
            false,
            DbActionLambda(0)
        ) as ArrayList<EventField>

    public class UserPropertyInsertAdapter() : EntityInsertAdapter<EventField>() {
        // OR REPLACE makes inserting an existing field overwrite its value instead of failing.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `user_properties` (`field`,`value`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: EventField) {
            // Placeholders are 1-based, so field binds to the first and value to the second.
            statement.bindText(1, entity.field)
            statement.bindText(2, entity.value)
        }
    }
}
