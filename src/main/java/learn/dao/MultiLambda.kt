package learn.dao

import androidx.compose.animation.EnterTransition
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Runs one of several unrelated functions, picked by [kind].
class MultiLambda(private val kind: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to its own type, so the kind chosen by the caller decides what p1 must
     * be.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val _sql: String = "DELETE FROM learn_group_availability"
            // The statement is prepared on the connection passed in as p1, and closed in finally
            // even if step throws.
            val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
            try {
                _stmt.step()
                Unit
            } finally {
                _stmt.close()
            }
        }
        // receiver block with an empty body
        1 -> Unit
        // Returns a fresh iterator over the sequence; a sequence that can be iterated only once
        // fails on a second call.
        2 -> (p1 as Sequence<*>).iterator()
        // 3 to 6 are the chat SDK's default callbacks: the ticket ones do nothing, the
        // transition ones run no animation.
        3 -> Unit
        4 -> Unit
        5 -> EnterTransition.None
        else -> EnterTransition.None
    }
}
