/*
 * Writes WorkoutCategory rows into workout_properties for PropertiesDao. Two adapters hold the SQL
 * and the column bindings. The three suspend methods each pass a callback object carrying this DAO
 * and the entity to performSuspending or performInTransactionSuspending. The type column stores
 * the FilterType constant's name, the same names that WorkoutDao.loadPropertiesInto parses back
 * when it reads properties.
 */
package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.journal.FilterType
import workout.WorkoutCategory

class PropertiesDao_Impl(
    val db: RoomDatabase
) : PropertiesDao {

    /**
     * With OR IGNORE, a row whose id already exists is left untouched and no error is raised.
     */
    val insertAdapter = object : EntityInsertAdapter<WorkoutCategory>() {
        override fun createQuery(): String =
            "INSERT OR IGNORE INTO `workout_properties` (`id`,`type`,`name`,`system_name`) VALUES (?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: WorkoutCategory) {
            statement.bindText(1, entity.id)
            statement.bindText(2, typeToString(entity.type))
            statement.bindText(3, entity.name)
            statement.bindText(4, entity.systemName)
        }
    }

    /**
     * The id is bound both as the new value and in the WHERE clause, so the row keeps its key. If
     * no row has that id, nothing changes.
     */
    val updateAdapter = object : EntityDeleteOrUpdateAdapter<WorkoutCategory>() {
        override fun createQuery(): String =
            "UPDATE OR REPLACE `workout_properties` SET `id` = ?,`type` = ?,`name` = ?,`system_name` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: WorkoutCategory) {
            statement.bindText(1, entity.id)
            statement.bindText(2, typeToString(entity.type))
            statement.bindText(3, entity.name)
            statement.bindText(4, entity.systemName)
            statement.bindText(5, entity.id)
        }
    }

    /**
     * Runs in a writable transaction (read-only false, transaction true). The callback's result is
     * cast to Long, and a non-Long result throws ClassCastException.
     */
    override suspend fun insertProperty(entity: WorkoutCategory): Long =
        performSuspending(
            db,
            false,
            true,
            ConnectionLambda(
                0,
                this,
                entity
            )
        ) as Long

    /**
     * The whole upsert runs inside one transaction.
     */
    override suspend fun upsertProperty(entity: WorkoutCategory) =
        performInTransactionSuspending(
            db,
            UpsertPropertyLambda(
                this,
                entity
            )
        )

    override suspend fun updateProperty(entity: WorkoutCategory) {
        performSuspending(
            db,
            false,
            true,
            LambdaDispatcher(
                0,
                this,
                entity
            )
        )
    }

    /**
     * An exhaustive when: adding a FilterType constant stops compilation until that constant gets
     * a name here.
     */
    private fun typeToString(type: FilterType): String = when (type) {
        FilterType.Unknown -> "Unknown"
        FilterType.Goal -> "Goal"
        FilterType.BodyPart -> "BodyPart"
        FilterType.Length -> "Length"
        FilterType.Difficulty -> "Difficulty"
        FilterType.EquipmentType -> "EquipmentType"
        FilterType.ImprovePosture -> "ImprovePosture"
        FilterType.ProblemZones -> "ProblemZones"
        FilterType.Place -> "Place"
    }
}
