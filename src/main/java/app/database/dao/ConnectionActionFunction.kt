package app.database.dao

import androidx.sqlite.SQLiteConnection
import workout.WorkoutGroup

/**
 * Write block handed to performSuspending; [variant] picks the DAO and the adapter that runs and
 * the result is the inserted row id.
 */
class ConnectionActionFunction(
    private val variant: Int,
    private val dao: Any,
    private val captured: Any,
) : (SQLiteConnection) -> Long {
    override fun invoke(connection: SQLiteConnection): Long = when (variant) {
        0 -> (dao as EquipmentDaoImpl).insertAdapter.insertAndReturnId(connection, captured as WorkoutGroup)
        else -> throw IllegalArgumentException("Unknown write block: $variant")
    }
}
