/*
 * Implements the meal plan DAO on top of Room, for meal plans stored as ProfileEntity rows and
 * their settings stored as EatingGroupRef rows. The two upserts run the interface's default bodies
 * inside one suspending transaction. The other write methods pass a small action object to
 * performSuspending on a writable connection. The two lookups prepare SQL directly, bind the user
 * id, map at most one row and always close the statement. The nested adapters hold the insert and
 * update SQL together with the order in which entity fields are bound to its placeholders.
 */
package app.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.database.dao.ConnectionActionFunction
import app.database.dao.DatabaseBlock
import app.database.dao.DeleteStatementFunction
import app.database.dao.ShowErrorContinuation
import app.ingredients.model.ProfileEntity
import app.ingredients.model.EatingGroupRef
import app.meal.MealPlan
import java.time.LocalDate
import java.time.LocalDateTime

class MealPlanDao_Impl(
    val database: RoomDatabase,
) : MealPlanDao {

    /**
     * Adapters are created once per DAO instance and hold no per-call state, only SQL text and
     * binding logic.
     */
    val mealPlanInsertAdapter = MealPlanInsertAdapter()

    val mealPlanSettingsInsertAdapter = MealPlanSettingsInsertAdapter()

    val mealPlanUpdateAdapter = MealPlanUpdateAdapter()

    val mealPlanSettingsUpdateAdapter = MealPlanSettingsUpdateAdapter()

    /**
     * super@MealPlanDao_Impl calls the default body declared in MealPlanDao. Wrapping it means all
     * its steps commit together, or all roll back if any one throws.
     */
    override suspend fun upsertMealPlan(profile: ProfileEntity) {
        performInTransactionSuspending(
            database
        ) {
            super@MealPlanDao_Impl.upsertMealPlan(profile)
        }
    }

    override suspend fun upsertMealPlanSettings(eatingGroup: EatingGroupRef) {
        performInTransactionSuspending(
            database
        ) {
            super@MealPlanDao_Impl.upsertMealPlanSettings(eatingGroup)
        }
    }

    /**
     * The flags request a writable connection inside a transaction. The untyped result is cast to
     * Long, so a non-Long result would throw ClassCastException here.
     */
    override suspend fun insertMealPlan(mealPlan: ProfileEntity): Long {
        return performSuspending(
            database, false, true,
            ConnectionActionFunction(
                6, this,
                mealPlan
            )
        ) as Long
    }

    /**
     * Runs under the same write-transaction flags as the other mutators; the id is handed to the
     * action object unchanged.
     */
    override suspend fun deleteMealPlans(currentMealPlanId: String) {
        performSuspending(
            database, false, true,
            MealPlanActionFunction(
                currentMealPlanId,
                0
            )
        )
    }

    override suspend fun updateMealPlan(mealPlan: ProfileEntity) {
        performSuspending(
            database, false, true,
            ShowErrorContinuation(
                4, this,
                mealPlan
            )
        )
    }

    override suspend fun deleteMealPlanById(id: String) {
        performSuspending(
            database, false, true,
            DeleteStatementFunction(
                id,
                1
            )
        )
    }

    override suspend fun updateMealPlanSettings(mealPlanSettings: EatingGroupRef) {
        performSuspending(
            database, false, true,
            DatabaseBlock(
                6, this,
                mealPlanSettings
            )
        )
    }

    override suspend fun insertMealPlanSettings(mealPlanSettings: EatingGroupRef): Long {
        return performSuspending(
            database, false, true,
            ConnectionActionFunction(
                4, this,
                mealPlanSettings
            )
        ) as Long
    }

    /**
     * The flags request a read-only connection without a transaction. SQLite parameters are
     * 1-based, so userId fills the single placeholder.
     */
    override suspend fun getMealPlanSettings(userId: String): EatingGroupRef? =
        performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM EatingGroupRef WHERE userId = ?")
            try {
                _stmt.bindText(1, userId)
                // Column lookup throws if the result set lacks the named column, rather than
                // reading a wrong index later.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEatingGroupId = getColumnIndexOrThrow(_stmt, "eating_group_id")
                // Only the first row is read; any further matches are ignored, and no match yields
                // null.
                if (_stmt.step()) {
                    EatingGroupRef(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfEatingGroupId))
                } else {
                    null
                }
            } finally {
                // Runs even when binding or mapping throws, so the prepared statement is always
                // released.
                _stmt.close()
            }
        }

    /**
     * Follows the same prepare, bind, single-row and close pattern as getMealPlanSettings.
     */
    override suspend fun getMealPlanById(userId: String): MealPlan? =
        performSuspending(database, true, false) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM MealPlan WHERE userId = ?")
            try {
                _stmt.bindText(1, userId)
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfMealPlanStartDate = getColumnIndexOrThrow(_stmt, "mealPlanStartDate")
                val _columnIndexOfMealPlanUpdatedDate = getColumnIndexOrThrow(_stmt, "mealPlanUpdatedDate")
                val _columnIndexOfStarted = getColumnIndexOrThrow(_stmt, "started")
                val _columnIndexOfMealPlanDurationDays = getColumnIndexOrThrow(_stmt, "mealPlanDurationDays")
                if (_stmt.step()) {
                    MealPlan(
                        _stmt.getText(_columnIndexOfId),
                        LocalDate.parse(_stmt.getText(_columnIndexOfMealPlanStartDate)),
                        LocalDateTime.parse(_stmt.getText(_columnIndexOfMealPlanUpdatedDate)),
                        _stmt.getLong(_columnIndexOfStarted) != 0L,
                        _stmt.getLong(_columnIndexOfMealPlanDurationDays),
                    )
                } else {
                    null
                }
            } finally {
                _stmt.close()
            }
        }

    class MealPlanInsertAdapter : EntityInsertAdapter<ProfileEntity>() {

        /**
         * With OR IGNORE, a row that hits a constraint conflict is skipped and the existing row
         * stays unchanged.
         */
        override fun createQuery(): String = ("INSERT OR IGNORE " +
                "INTO `meal_plan`" +
                " (`id`,`start_date`," +
                "`updated_date_time`," +
                "`duration_days`," +
                "`profile_id`) VALUES" +
                " (?,?,?,?,?)")

        /**
         * Placeholders follow the column list: id=1, start_date=2 from name, updated_date_time=3
         * from imageUrl, duration_days=4 from portion, profile_id=5. Null name or imageUrl becomes
         * SQL NULL.
         */
        override fun bind(statement: SQLiteStatement, entity: ProfileEntity) {
            statement.bindText(1, entity.id)
            val startDate = entity.name
            if (startDate == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, startDate)
            }
            val updatedDateTime = entity.imageUrl
            if (updatedDateTime == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, updatedDateTime)
            }
            // portion is widened with toLong() because SQLite binds integers as 64-bit.
            statement.bindLong(4, entity.portion.toLong())
            statement.bindText(5, entity.profileId)
        }
    }

    class MealPlanSettingsInsertAdapter : EntityInsertAdapter<EatingGroupRef>() {

        override fun createQuery(): String = ("INSERT OR IGNORE INTO " +
                "`meal_plan_settings` " +
                "(`id`,`eating_group_id`) VALUES (?,?)")

        override fun bind(
            statement: SQLiteStatement,
            entity: EatingGroupRef
        ) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.eatingGroupId)
        }
    }

    class MealPlanUpdateAdapter : EntityDeleteOrUpdateAdapter<ProfileEntity>() {

        /**
         * With OR REPLACE, if the new values collide with another row's unique key, SQLite deletes
         * that other row and the update proceeds.
         */
        override fun createQuery(): String = ("UPDATE OR REPLACE " +
                "`meal_plan` SET " +
                "`id` = ?,`start_date` = ?," +
                "`updated_date_time` = ?," +
                "`duration_days` = ?," +
                "`profile_id` = ? WHERE `id` = ?")

        override fun bind(
            statement: SQLiteStatement,
            entity: ProfileEntity
        ) {
            statement.bindText(1, entity.id)
            val startDate = entity.name
            if (startDate == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, startDate)
            }
            val updatedDateTime = entity.imageUrl
            if (updatedDateTime == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, updatedDateTime)
            }
            statement.bindLong(4, entity.portion.toLong())
            statement.bindText(5, entity.profileId)
            // The sixth placeholder feeds WHERE `id`. Because slot 1 binds the same id, the row's
            // key is rewritten to its own value.
            statement.bindText(6, entity.id)
        }
    }

    class MealPlanSettingsUpdateAdapter : EntityDeleteOrUpdateAdapter<EatingGroupRef>() {

        /**
         * Updates the settings row matched by id and applies the same OR REPLACE conflict handling
         * as the meal plan update.
         */
        override fun createQuery(): String = ("UPDATE OR " +
                "REPLACE `meal_plan_settings` " +
                "SET `id` = ?,`eating_group_id` = ? WHERE `id` = ?")

        override fun bind(
            statement: SQLiteStatement,
            entity: EatingGroupRef
        ) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.eatingGroupId)
            // Binds the entity id a second time for the WHERE clause, matching placeholder 3.
            statement.bindText(3, entity.id)
        }
    }
}
