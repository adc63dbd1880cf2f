/*
 * Implements one stateless Function1 whose kind, fixed at construction, picks the action run on
 * the argument. Kinds 0 and 1 run SQL on a SQLiteConnection, kind 2 unwraps a Context, kind 3
 * negates an Int, and the rest return constants. The argument's required type depends on kind, and
 * a mismatch fails at the cast with ClassCastException.
 */
package app.database.dao

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.EnterTransition
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Single function object without captured state that runs one of several actions, selected by [kind].
 */
class DispatchFunction2(
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> run {
            val _sql: String = "DELETE FROM nutrition_restriction_to_mealplan_settings_relation"
            val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
            try {
                // A DELETE with no WHERE clause removes every row of the table, and finally closes
                // the statement even if step throws.
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }

        1 -> run {
            val _sql: String = "SELECT COUNT(id) FROM workout_days WHERE completed_workout=1"
            val _stmt: SQLiteStatement = (p1 as SQLiteConnection).prepare(_sql)
            try {
                val _result: Int
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    // COUNT without GROUP BY yields one row, so this 0 is only a fallback for when
                    // step reports no row.
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }

        2 -> (p1 as Context)
            .run {
                return@run if (this is ContextWrapper)
                    baseContext
                else
                    null
            }

        // Int negation wraps: 5 gives -5, but Int.MIN_VALUE gives itself.
        3 -> -(p1 as Int)
        // 4 to 6 and the default are the chat SDK's default callbacks, which do nothing.
        4 -> Unit
        5 -> Unit
        6 -> Unit
        7 -> EnterTransition.None
        else -> Unit
    }
}
