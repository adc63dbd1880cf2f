/*
 * Implements the nutrition restriction DAO against Room. Statement adapters built in init turn an
 * entity into SQL parameters, and the insert and update methods run those adapters on a write
 * connection. upsert wraps the interface's insert-then-update logic in one transaction, so the
 * ignored insert and the follow-up update commit together.
 */
package app.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import app.ingredients.model.NutritionRestriction
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

class NutritionRestrictionsDao_Impl(
    private val __db: RoomDatabase,
) : NutritionRestrictionsDao {
    
    /**
     * Used by insertOrIgnore; when a row with the same id already exists it is skipped, and
     * insertAndReturnId then reports -1.
     */
    val __insertAdapterOfNutritionRestriction: EntityInsertAdapter<NutritionRestriction>
    private val __insertAdapterOfNutritionRestriction_1: EntityInsertAdapter<NutritionRestriction>
    val __updateAdapterOfNutritionRestriction: EntityDeleteOrUpdateAdapter<NutritionRestriction>
    init {
        __insertAdapterOfNutritionRestriction = object : EntityInsertAdapter<NutritionRestriction>() {
            override fun createQuery(): String {
                return "INSERT OR IGNORE INTO `nutrition_restrictions` (`id`,`active`,`name`,`title`,`type`) VALUES (?,?,?,?,?)"
            }

            // Column order follows the query: title goes to `name`, subtitle to `title`, isActive
            // to `active` as 1 or 0, and kind to `type` as its text name.
            override fun bind(statement: SQLiteStatement, entity: NutritionRestriction) {
                statement.bindText(1, entity.id)
                val _tmp: Int = if (entity.isActive) 1 else 0
                statement.bindLong(2, _tmp.toLong())
                statement.bindText(3, entity.title)
                statement.bindText(4, entity.subtitle)
                val _tmp_1: String = typeName(entity.kind)
                statement.bindText(5, _tmp_1)
            }
        }
        this.__insertAdapterOfNutritionRestriction_1 = object : EntityInsertAdapter<NutritionRestriction>() {
            protected override fun createQuery(): String {
                return "INSERT OR REPLACE INTO `nutrition_restrictions` (`id`,`active`,`name`,`title`,`type`) VALUES (?,?,?,?,?)"
            }

            protected override fun bind(statement: SQLiteStatement, entity: NutritionRestriction) {
                statement.bindText(1, entity.id)
                val _tmp: Int = if (entity.isActive) 1 else 0
                statement.bindLong(2, _tmp.toLong())
                statement.bindText(3, entity.title)
                statement.bindText(4, entity.subtitle)
                val _tmp_1: String = typeName(entity.kind)
                statement.bindText(5, _tmp_1)
            }
        }
        this.__updateAdapterOfNutritionRestriction = object : EntityDeleteOrUpdateAdapter<NutritionRestriction>() {
            override fun createQuery(): String {
                // OR REPLACE resolves any constraint conflict by removing the clashing row rather
                // than aborting, and the id is written back unchanged.
                return "UPDATE OR REPLACE `nutrition_restrictions` SET `id` = ?,`active` = ?,`name` = ?,`title` = ?,`type` = ? WHERE `id` = ?"
            }

            override fun bind(statement: SQLiteStatement, entity: NutritionRestriction) {
                statement.bindText(1, entity.id)
                val _tmp: Int = if (entity.isActive) 1 else 0
                statement.bindLong(2, _tmp.toLong())
                statement.bindText(3, entity.title)
                statement.bindText(4, entity.subtitle)
                val _tmp_1: String = typeName(entity.kind)
                statement.bindText(5, _tmp_1)
                // Binds the id a second time for the WHERE clause, so the statement only touches
                // the row with this entity's id.
                statement.bindText(6, entity.id)
            }
        }
    }

    /**
     * Maps each kind to the exact text stored in `type`; the when has no else, so adding a kind
     * does not compile until it gets a string here.
     */
    private fun typeName(__value: NutritionRestriction.PlanRestrictionKind): String {
        val _tmp: String
        _tmp = when (__value) {
            NutritionRestriction.PlanRestrictionKind.Unknown -> {
                "Unknown"
            }

            NutritionRestriction.PlanRestrictionKind.Diet -> {
                "Diet"
            }

            NutritionRestriction.PlanRestrictionKind.Allergic -> {
                "Allergic"
            }
        }
        return _tmp
    }

    /**
     * super.upsert runs the interface body, so its insertOrIgnore and update calls both run inside
     * this transaction.
     */
    override suspend fun upsert(entity: NutritionRestriction) {
        performInTransactionSuspending(__db) {
            super.upsert(entity)
        }
    }

    override suspend fun insertOrIgnore(entity: NutritionRestriction): Long {
        // The false and true arguments request a writable connection inside a transaction.
        return performSuspending(__db, false, true, { _connection ->
            __insertAdapterOfNutritionRestriction.insertAndReturnId(_connection, entity)
        })
    }

    override suspend fun update(entity: NutritionRestriction) {
        performSuspending(__db, false, true, { _connection ->
            __updateAdapterOfNutritionRestriction.handle(_connection, entity)
        })
    }
}
