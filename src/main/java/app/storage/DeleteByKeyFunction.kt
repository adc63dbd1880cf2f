package app.storage

import androidx.sqlite.SQLiteConnection

/**
 * Deletes the rows matching one key; [kind] picks the table: 0 a user property by field, 1 the
 * ingredients of one course (its recipe details and custom recipes store them again after it).
 */
class DeleteByKeyFunction(
    private val key: String,
    private val kind: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        val sql = when (kind) {
            0 -> "DELETE FROM user_properties WHERE field = ?"
            else -> "DELETE FROM ingredients WHERE courseId = ?"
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
