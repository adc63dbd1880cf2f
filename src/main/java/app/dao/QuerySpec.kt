package app.dao

import androidx.sqlite.SQLiteConnection

/**
 * A read without captured values; [kind] selects the query.
 */
internal class QuerySpec(
    val kind: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        0 -> {
            // Number of stored product_access rows; 0 means the table is empty.
            val statement = connection.prepare("SELECT COUNT(*) FROM product_access")
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}
