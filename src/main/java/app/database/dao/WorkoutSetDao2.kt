/*
 * Reads and writes workout_set rows as RelationEntry objects. insert and update run their adapters
 * inside a write transaction through performSuspending, while getById runs read-only without one.
 * SetKind is stored as text by typeToString and read back by parseType, so the two must stay in
 * step.
 */
package app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import workout.RelationEntry

class WorkoutSetDao2(
    val __db: RoomDatabase,
) : WorkoutSetDaoContract {

    /**
     * INSERT OR REPLACE replaces a row that conflicts on a unique key such as id, instead of
     * raising an error. Bind positions 1 to 8 follow the column list in createQuery, and null rest
     * ids are bound as SQL NULL.
     */
    val insertAdapter: EntityInsertAdapter<RelationEntry> = object : EntityInsertAdapter<RelationEntry>() {
        override fun bind(statement: SQLiteStatement, entity: RelationEntry) {
            statement.bindText(1, entity.id)
            statement.bindText(2, typeToString(entity.type))
            statement.bindLong(3, entity.reps.toLong())
            statement.bindLong(4, entity.sets.toLong())
            statement.bindLong(5, entity.duration.toLong())
            statement.bindLong(6, entity.position.toLong())
            val firstRestId = entity.firstRestId
            if (firstRestId == null) statement.bindNull(7) else statement.bindText(7, firstRestId)
            val regularRestId = entity.regularRestId
            if (regularRestId == null) statement.bindNull(8) else statement.bindText(8, regularRestId)
        }

        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `workout_set` (`id`,`type`,`reps`,`sets`,`duration`,`position`,`first_rest_id`,`regular_rest_id`) VALUES (?,?,?,?,?,?,?,?)"
    }

    val updateAdapter: EntityDeleteOrUpdateAdapter<RelationEntry> = object : EntityDeleteOrUpdateAdapter<RelationEntry>() {
        override fun bind(statement: SQLiteStatement, entity: RelationEntry) {
            statement.bindText(1, entity.id)
            statement.bindText(2, typeToString(entity.type))
            statement.bindLong(3, entity.reps.toLong())
            statement.bindLong(4, entity.sets.toLong())
            statement.bindLong(5, entity.duration.toLong())
            statement.bindLong(6, entity.position.toLong())
            val firstRestId = entity.firstRestId
            if (firstRestId == null) statement.bindNull(7) else statement.bindText(7, firstRestId)
            val regularRestId = entity.regularRestId
            if (regularRestId == null) statement.bindNull(8) else statement.bindText(8, regularRestId)
            // The ninth parameter feeds the WHERE id, and id is also rewritten with itself as the
            // first SET value.
            statement.bindText(9, entity.id)
        }

        override fun createQuery(): String =
            "UPDATE OR REPLACE `workout_set` SET `id` = ?,`type` = ?,`reps` = ?,`sets` = ?,`duration` = ?,`position` = ?,`first_rest_id` = ?,`regular_rest_id` = ? WHERE `id` = ?"
    }

    override suspend fun insert(entry: RelationEntry) {
        performSuspending(__db, false, true) { connection: SQLiteConnection ->
            insertAdapter.insert(connection, entry)
        }
    }

    /**
     * Reads columns by position 0 to 7, which relies on SELECT * returning id, type, reps, sets,
     * duration, position, first_rest_id and regular_rest_id in that order. Returns null when no
     * row matches, and use closes the statement on every path.
     */
    override suspend fun getById(workoutSetId: String): RelationEntry? {
        return performSuspending(__db, true, false) { connection: SQLiteConnection ->
            connection.prepare("SELECT * FROM workout_set WHERE id=?").use { statement ->
                statement.bindText(1, workoutSetId)
                if (statement.step()) {
                    // Integer columns come back as Long and are narrowed with toInt.
                    RelationEntry(
                        statement.getText(0),
                        parseType(statement.getText(1)),
                        statement.getLong(2).toInt(),
                        statement.getLong(3).toInt(),
                        statement.getLong(4).toInt(),
                        statement.getLong(5).toInt(),
                        if (statement.isNull(6)) null else statement.getText(6),
                        if (statement.isNull(7)) null else statement.getText(7),
                    )
                } else {
                    null
                }
            }
        }
    }

    override suspend fun update(entry: RelationEntry) {
        performSuspending(__db, false, true) { connection: SQLiteConnection ->
            updateAdapter.handle(connection, entry)
        }
    }

    /**
     * The when is exhaustive over SetKind, so a new constant fails to compile until it gets a
     * string here. parseType then needs the same string too.
     */
    fun typeToString(type: RelationEntry.SetKind): String = when (type) {
        RelationEntry.SetKind.Unknown -> "Unknown"
        RelationEntry.SetKind.SuperSet -> "SuperSet"
        RelationEntry.SetKind.Exercise -> "Exercise"
    }

    companion object {
        /**
         * This is an exact, case-sensitive match against the strings typeToString writes. Any
         * other text, for example "exercise", throws IllegalArgumentException.
         */
        fun parseType(value: String): RelationEntry.SetKind = when (value) {
            "Exercise" -> RelationEntry.SetKind.Exercise
            "Unknown" -> RelationEntry.SetKind.Unknown
            "SuperSet" -> RelationEntry.SetKind.SuperSet
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }
}
