/*
 * Maps each caseIndex to a small, unrelated action behind one Function1 type. Case 0 lists every
 * learn_search_history_queries row and case 2 clears the splits table, both on the
 * SQLiteConnection given to invoke. Case 1 returns the runtime class of the FastingStep given to
 * it. Case 4 returns EnterTransition.None, and every other value returns Unit. The argument is
 * cast differently per case, so a mismatched pairing throws a ClassCastException.
 */
package learn.dao

import app.fasting4.FastingStep
import app.callbacks.StatementFactory
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.model.entity.SearchHistoryQueryEntity

/**
 * Runs one of several stateless actions, chosen by [caseIndex].
 */
class MixedQueryDispatcher(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "SELECT * FROM learn_search_history_queries"
                // The SQL text is passed to prepare both as its first argument and as the
                // statement to prepare.
                val _stmt = StatementFactory.prepare(_sql, "\$_sql", _connection, "_connection", _sql)
                try {
                    val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfQuery = getColumnIndexOrThrow(_stmt, "query")
                    val _result = ArrayList<SearchHistoryQueryEntity>()
                    // There is no WHERE or ORDER BY, so every row is returned in whatever order
                    // SQLite yields, and an empty table gives an empty list.
                    while (_stmt.step()) {
                        val _item: SearchHistoryQueryEntity
                        val _tmpId: String
                        _tmpId = _stmt.getText((_columnIndexOfId).toInt())
                        val _tmpQuery: String
                        _tmpQuery = _stmt.getText((_columnIndexOfQuery).toInt())

                        _item = SearchHistoryQueryEntity(_tmpId, _tmpQuery)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                val it = p1 as FastingStep
                // it::class is the runtime class, so an instance of a FastingStep subclass yields
                // that subclass's KClass.
                return it::class
            }
            2 -> {
                val _connection = p1 as SQLiteConnection
                val _sql = "DELETE FROM splits"
                val _stmt = StatementFactory.prepare(_sql, "\$_sql", _connection, "_connection", _sql)
                try {
                    // One step deletes every row in splits. The statement is closed in the finally
                    // block before Unit is returned.
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            // The chat SDK's default callbacks: no-ops, and no transition for case 4.
            4 -> return androidx.compose.animation.EnterTransition.None
            else -> return Unit
        }
    }
}
