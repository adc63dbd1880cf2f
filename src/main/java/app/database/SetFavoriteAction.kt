/*
 * Sets the favorite flag, stored as 1 or 0, on each meal_courses row whose courseId equals mealId,
 * and closes the statement in finally even if binding or step throws.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class SetFavoriteAction(
  private val favorite: Boolean,
  private val mealId: String,
) : (SQLiteConnection) -> Unit {
  public override fun invoke(connection: SQLiteConnection) {
    val _tmp: Int = if (favorite) 1 else 0
    val _stmt: SQLiteStatement =
        connection.prepare("UPDATE meal_courses SET favorite=? WHERE courseId=?")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, _tmp.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, mealId)
      // step runs the UPDATE once; matching zero rows is not an error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
