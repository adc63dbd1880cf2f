/*
 * Writes one day's tracked water amount into the diary table when handed an open SQLite
 * connection, then returns Unit.
 */
package app.callbacks6

import androidx.sqlite.SQLiteConnection

internal class WaterTrackedUpdater(
    private val amount: Float,
    private val date: String,
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        val connection = p1 as SQLiteConnection
        val statement = connection.prepare("UPDATE diary SET water_tracker_tracked=? WHERE date=?")
        val tracked = this.amount
        try {
            statement.bindDouble(1, tracked.toDouble())
            statement.bindText(2, this.date)
            statement.step()
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close()
        }
        return Unit
    }
}
