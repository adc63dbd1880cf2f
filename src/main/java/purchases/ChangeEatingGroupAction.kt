/*
 * Runs a fixed SQL write on the given SQLite connection, chosen by kind; only kind 0 is handled.
 */
package purchases

import androidx.sqlite.SQLiteConnection

/**
 * A write without arguments; [kind] selects the statement.
 */
class ChangeEatingGroupAction(private val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            0 -> {
                // Removes every stored purchase.
                val statement = connection.prepare("DELETE FROM purchases")
                // The statement is closed in finally, so it is released even when step throws.
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            else -> throw IllegalArgumentException("Unknown kind: $kind")
        }
    }
}
