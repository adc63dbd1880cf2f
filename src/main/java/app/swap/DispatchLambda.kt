package app.swap

import androidx.sqlite.SQLiteConnection

/**
 * A write that binds one captured value; [kind] selects the statement.
 */
class DispatchLambda(
    private val value: String,
    private val kind: Int,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            5 -> {
                // Removes the purchases stored under the captured purchase token.
                val statement = connection.prepare("DELETE FROM purchases WHERE purchase_token = ?")
                try {
                    statement.bindText(1, value)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
