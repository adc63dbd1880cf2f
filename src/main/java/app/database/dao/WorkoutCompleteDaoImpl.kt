/*
 * Stores WorkoutDate rows in workout_complete. The nested adapter holds the statement and its
 * bindings. insertWorkoutComplete passes a callback carrying this DAO and the row to
 * performSuspending, which runs it in a writable transaction.
 */
package app.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import workout.WorkoutDate

class WorkoutCompleteDaoImpl(
    val db: RoomDatabase
) : WorkoutCompleteDao {

    val insertAdapter = WorkoutCompleteInsertAdapter()

    class WorkoutCompleteInsertAdapter : EntityInsertAdapter<WorkoutDate>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `workout_complete` (`id`,`date`,`workout_id`,`completed_workout`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SQLiteStatement, value: WorkoutDate) {
            // nullif(?, 0) turns a dayIndex of 0 into NULL for the id column. A dayIndex of 5
            // stays 5 and, under OR REPLACE, overwrites any existing row with id 5.
            statement.bindLong(1, value.dayIndex.toLong())
            statement.bindText(2, value.date)
            statement.bindText(3, value.workoutId)
            // completed is stored as 1 or 0.
            statement.bindLong(4, if (value.completed) 1 else 0)
        }
    }

    override suspend fun insertWorkoutComplete(workout: WorkoutDate) =
        performSuspending(
            db,
            false,
            true,
            SwapWriteLambda(
                1,
                this,
                workout
            )
        )
}
