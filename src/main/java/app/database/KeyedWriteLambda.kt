package app.database

import androidx.sqlite.SQLiteConnection

/**
 * Write bodies that take one key; [kind] selects the statement, and the argument is the connection
 * it runs on.
 */
class KeyedWriteLambda(
    val key: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val connection = p0 as SQLiteConnection
        when (kind) {
            0 -> {
                val statement = connection.prepare("DELETE FROM meals WHERE id = ?")
                try {
                    statement.bindText(1, key)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            else -> throw IllegalArgumentException("No KeyedWriteLambda body for kind $kind")
        }
        return Unit
    }
}
