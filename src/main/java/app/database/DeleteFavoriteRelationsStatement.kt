/*
 * Deletes every row of the favorite eating group to favorite group relation table on the given
 * connection, and closes the prepared statement even when stepping throws.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DeleteFavoriteRelationsStatement : Function1<SQLiteConnection, Unit> {
  override fun invoke(_connection: SQLiteConnection): Unit {
    val _sql: String = "DELETE FROM favorite_eating_group_to_favorite_group_relation"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
}
