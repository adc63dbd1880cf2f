package app.database.dao

import androidx.sqlite.SQLiteConnection
import workout.WorkoutDate

/**
 * Write block handed to performSuspending; [variant] picks the DAO and the adapter that runs and
 * the result is the inserted row id.
 */
class SwapWriteLambda(
    private val variant: Int,
    private val dao: Any,
    private val captured: Any,
) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long = when (variant) {
        1 -> (dao as WorkoutCompleteDaoImpl).insertAdapter.insertAndReturnId(connection, captured as WorkoutDate)
        else -> throw IllegalArgumentException("Unknown write block: $variant")
    }
}
