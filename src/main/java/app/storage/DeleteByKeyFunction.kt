package app.storage

import androidx.sqlite.SQLiteConnection

/**
 * Deletes the rows matching one key; [kind] picks the table: 0 a user property by field, 1 the
 * favourite meal days falling on one date.
 */
internal class DeleteByKeyFunction(
    private val key: String,
    private val kind: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        val sql = when (kind) {
            0 -> "DELETE FROM user_properties WHERE field = ?"
            else -> "DELETE FROM favorite_meal_course_entity where date(schedule_at) = ?"
        }
        val statement = connection.prepare(sql)
        try {
            statement.bindText(1, key)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
