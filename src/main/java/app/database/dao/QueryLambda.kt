/*
 * Runs one of two single-statement actions on a connection, both keyed by the same text argument.
 * Kind 0 deletes every set-to-workout link of one workout; any other kind reads one map_scores row
 * by type. The statement is closed in finally even if stepping throws.
 */
package app.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.scores.MapScoreEntity

// Runs one of two statements on [argument]; [kind] selects which.
class QueryLambda(
    private val argument: String,
    private val kind: Int,
) : Function1<Any, Any?> {
    override fun invoke(p1: Any): Any? {
        val _connection = p1 as SQLiteConnection
        when (kind) {
            0 -> {
                // Removes all links of the workout in one step. The step result is not checked, so
                // zero matching rows is not an error.
                val _stmt = _connection.prepare("DELETE FROM workout_set_to_workout_relation WHERE workout_id=?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            else -> {
                val _stmt = _connection.prepare("SELECT * FROM map_scores WHERE type=?")
                try {
                    var _argIndex = 1
                    _stmt.bindText(_argIndex, argument)
                    val _columnIndexOfType = getColumnIndexOrThrow(_stmt, "type")
                    val _columnIndexOfIsEnabled = getColumnIndexOrThrow(_stmt, "isEnabled")
                    // A type with no row gives null, not an exception. With several matching rows,
                    // only the first is read.
                    val _result: MapScoreEntity?
                    if (_stmt.step()) {
                        val _tmpType: String
                        _tmpType = _stmt.getText(_columnIndexOfType)
                        val _tmpIsEnabled: Boolean
                        val _tmp: Int
                        // isEnabled is read as an integer: 0 gives false and any other value gives
                        // true, so 2 reads as enabled.
                        _tmp = _stmt.getLong(_columnIndexOfIsEnabled).toInt()
                        _tmpIsEnabled = _tmp != 0
                        _result = MapScoreEntity(_tmpType,_tmpIsEnabled)
                    } else {
                        _result = null
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }
        }
    }
}
