package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import workout.WorkoutDay

class WorkoutDayDao(val __db: RoomDatabase) : TransactionRunner {
    init {
        // The adapters are created but not kept.
        InsertAdapter()
        UpdateAdapter()
    }

    override suspend fun run(): Any? {
        // Block kind 1 is what this request runs; the two flags passed after the database select
        // how the call behaves (read-only, outside a transaction).
        val block = DispatchFunction2(1)
        return performSuspending(__db, true, false, block)
    }

    /**
     * Any insert through this adapter throws after binding only the id, so no row is ever written
     * by it.
     */
    class InsertAdapter : EntityInsertAdapter<WorkoutDay>() {
        override fun bind(statement: SQLiteStatement, entity: WorkoutDay) {
            statement.bindText(1, entity.id)
            // Binding always fails after the first column.
            throw NullPointerException()
        }

        /**
         * INSERT OR IGNORE skips a row whose key already exists instead of failing.
         */
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `workout_days` (`id`,`day_number`,`completed_workout`) VALUES (?,?,?)"
    }

    /**
     * Like the insert adapter, this throws after binding the first parameter, so no update
     * completes.
     */
    class UpdateAdapter : EntityDeleteOrUpdateAdapter<WorkoutDay>() {
        override fun bind(statement: SQLiteStatement, entity: WorkoutDay) {
            statement.bindText(1, entity.id)
            // Binding always fails after the first column.
            throw NullPointerException()
        }

        /**
         * The SQL has four parameters, with the last id matching the row to change; it may differ
         * from the new id in the first.
         */
        override fun createQuery(): String =
            "UPDATE OR REPLACE `workout_days` SET `id` = ?,`day_number` = ?,`completed_workout` = ? WHERE `id` = ?"
    }
}
