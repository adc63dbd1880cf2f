package app.storage

import androidx.sqlite.SQLiteConnection

/**
 * Deletes the rows matching one key; [kind] picks the table: 0 a user property by field, 1 the
 * ingredient links of one favourite meal.
 */
class DeleteByKeyFunction(
    private val key: String,
    private val kind: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        val sql = when (kind) {
            0 -> "DELETE FROM user_properties WHERE field = ?"
            else -> "DELETE FROM ingredient_to_favorite_meal_course_relation WHERE favorite_id = ?"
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
