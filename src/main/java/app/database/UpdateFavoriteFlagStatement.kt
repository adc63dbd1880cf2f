/*
 * Sets the favorite flag of one favorite_meal_course row to the given value, binding both
 * parameters before stepping and always closing the statement.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UpdateFavoriteFlagStatement(
  private val favorite: Boolean,
  private val mealId: String, 
) : Function1<SQLiteConnection, Unit> {
  override fun invoke(_connection: SQLiteConnection): Unit {
    val _sql: String = "UPDATE favorite_meal_course SET favorite=? WHERE id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Bind indexes are 1-based, matching the order of the placeholders.
      var _argIndex: Int = 1
      // SQLite has no boolean type, so true is stored as 1 and false as 0.
      val _tmp: Int = if (favorite) 1 else 0
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, mealId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
