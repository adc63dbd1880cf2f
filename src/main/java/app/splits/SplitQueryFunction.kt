/*
 * A single callable object whose type picks the work done on each invoke. The work is a full read
 * of the splits table, a delete of every opened recipe row, or building a CarouselState from a
 * map. The value argument is a SQLiteConnection for the first two and a map for the rest, so the
 * caller must pair type with the right argument.
 */
package app.splits

import app.callbacks.StatementFactory
import app.fasting.onboarding.CarouselState
import app.splits.model.SplitsEntity
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// 0: reads all splits, 1: clears opened recipes, otherwise: restores a carousel state from a saved map
internal class SplitQueryFunction(private val type: Int) : Function1<Any?, Any> {
    override fun invoke(`value`: Any?): Any {
        when (this.type) {
            0 -> {
                val _sql: String = "SELECT * FROM splits"
                // The statement comes from StatementFactory using the connection passed in value.
                // A value that is not a connection makes the cast throw.
                val _stmt: SQLiteStatement = StatementFactory.prepare(_sql, "\$_sql", `value` as SQLiteConnection, "_connection", _sql)
                try {
                    // Column indices are looked up by name once, before the loop. A missing column
                    // throws instead of reading the wrong one.
                    val _columnIndexOfSplitsId: Int = getColumnIndexOrThrow(_stmt, "splitsId")
                    val _columnIndexOfSplitKey: Int = getColumnIndexOrThrow(_stmt, "splitKey")
                    val _columnIndexOfSplitValue: Int = getColumnIndexOrThrow(_stmt, "splitValue")
                    val _result: ArrayList<SplitsEntity> = ArrayList<SplitsEntity>()
                    // step returns true for each row and false after the last, so an empty table
                    // yields an empty list.
                    while (_stmt.step()) {
                        val _item: SplitsEntity
                        val _tmpSplitsId: Long = _stmt.getLong(_columnIndexOfSplitsId)
                        val _tmpSplitKey: String = _stmt.getText(_columnIndexOfSplitKey)
                        val _tmpSplitValue: String = _stmt.getText(_columnIndexOfSplitValue)
                        _item = SplitsEntity(_tmpSplitsId, _tmpSplitKey, _tmpSplitValue)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _stmt.close()
                }
            }

            1 -> {
                val _sql_1: String = "DELETE FROM opened_recipes"
                val _stmt_1: SQLiteStatement = StatementFactory.prepare(_sql_1, "\$_sql", `value` as SQLiteConnection, "_connection", _sql_1)
                try {
                    // One step is enough to run the DELETE, which returns no rows.
                    _stmt_1.step()
                } finally {
                    _stmt_1.close()
                }
                return Unit
            }

            else -> {
                // A missing or non-Int entry makes this cast throw. For example, itemsCount 5 with
                // currentIndex 2 gives CarouselState(5, 2).
                val itemsCount: Int = (`value` as kotlin.collections.Map<*, *>).get("itemsCount") as Int
                // value is already known to be a Map after the cast above, so get is called
                // without casting again.
                val currentIndex: Int = `value`.get("currentIndex") as Int
                return CarouselState(itemsCount, currentIndex)
            }
        }
    }
}
