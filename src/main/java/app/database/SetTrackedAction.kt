/*
 * Writes the tracked flag as 1 or 0 to meal_courses rows matched on the id column, not on courseId
 * as the favorite and rating actions do. The statement is closed in finally even when step throws.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class SetTrackedAction(
  private val tracked: Boolean,
  private val courseCalculationId: String,
) : (SQLiteConnection) -> Unit {
  public override fun invoke(connection: SQLiteConnection) {
    val _tmp: Int = if (tracked) 1 else 0
    val _stmt: SQLiteStatement =
        connection.prepare("UPDATE meal_courses SET tracked=? WHERE id=?")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, courseCalculationId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
