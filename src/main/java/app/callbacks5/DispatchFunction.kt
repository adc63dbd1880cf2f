package app.callbacks5

import app.callbacks.StatementFactory
import app.mapper3.TransformFlow

// mode selects which of the bundled callbacks this instance performs
class DispatchFunction(val mode: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        return when (mode) {
            // Mode 0 only unwraps the value; every mode casts state without checking, so a
            // mismatched argument throws ClassCastException.
            0 -> (state as TransformFlow).value
            1 -> {
                val _stmt = StatementFactory.prepare("DELETE FROM learn_search_history_queries", "\$_sql", state as androidx.sqlite.SQLiteConnection, "_connection", "DELETE FROM learn_search_history_queries")
                // The finally block closes the statement even when execution throws, so a failed
                // delete never leaves it open.
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                // Delete modes return Unit rather than a row count.
                Unit
            }
            2 -> {
                val _stmt = StatementFactory.prepare("DELETE FROM meal_plan_days", "\$_sql", state as androidx.sqlite.SQLiteConnection, "_connection", "DELETE FROM meal_plan_days")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            // Above 2: the chat SDK's survey secondary-button callback, which the SDK runs on its own
            // (internal) survey state; outside the SDK it is a no-op.
            else -> Unit
        }
    }
}
