/*
 * Writes the given rating to the user_rating column of the favorite_meal_course row with the given
 * id, and closes the statement even if binding or stepping throws.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class UpdateUserRatingStatement(
  private val rating: Int,
  private val courseId: String, 
) : Function1<SQLiteConnection, Unit> {
  override fun invoke(_connection: SQLiteConnection): Unit {
    val _sql: String = "UPDATE favorite_meal_course SET user_rating=? WHERE id=?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The rating fills the first placeholder and courseId the second.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, rating.toLong())
      _argIndex = 2
      _stmt.bindText(_argIndex, courseId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
