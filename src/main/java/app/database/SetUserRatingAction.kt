/*
 * Stores userRating as given, with no range check, in user_rating of each meal_courses row whose
 * courseId matches, and closes the prepared statement in finally.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public class SetUserRatingAction(
  private val userRating: Int,
  private val courseId: String,
) : (SQLiteConnection) -> Unit {
  public override fun invoke(connection: SQLiteConnection) {
    val _stmt: SQLiteStatement =
        connection.prepare("UPDATE meal_courses SET user_rating=? WHERE courseId=?")
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, userRating.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, courseId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
