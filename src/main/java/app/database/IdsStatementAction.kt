/*
 * Connection block that prepares sql, binds values as text in list order, steps the statement once
 * and closes it in finally, so the statement is released even when binding or step throws.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Binds each value to the consecutive placeholders of [sql] and executes the statement.
 */
public class IdsStatementAction(
  private val sql: String,
  private val values: List<String>,
  private val mode: Int,
) : (SQLiteConnection) -> Unit {
  public override fun invoke(connection: SQLiteConnection) {
    when (mode) {
      0 -> {
        val stmt: SQLiteStatement = connection.prepare(sql)
        try {
          // SQLite placeholders are 1-based, so the value at list index 0 fills the first ?. If
          // values has more entries than sql has placeholders, bindText fails on the extra index.
          values.forEachIndexed { index, value ->
            stmt.bindText(index + 1, value)
          }
          stmt.step()
        } finally {
          stmt.close()
        }
      }
      else -> {
        val stmt: SQLiteStatement = connection.prepare(sql)
        try {
          values.forEachIndexed { index, value ->
            stmt.bindText(index + 1, value)
          }
          stmt.step()
        } finally {
          stmt.close()
        }
      }
    }
  }
}
