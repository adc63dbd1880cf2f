/*
 * Runs one parameterized write on the SQLiteConnection passed to invoke, with value bound as the
 * only text argument. caseIndex picks the statement: 0 deletes a weight history row by id, 1 sets
 * start_date, and any other index deletes a user property by key. Each statement is stepped once
 * and closed in finally, and invoke returns Unit.
 */
package app.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class DeleteStatementFunction(
    val value: String,
    val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val _connection = p0 as SQLiteConnection
                val recordId = value
                val _sql: String = "DELETE FROM weight_history WHERE id=?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindText(_argIndex, recordId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            1 -> {
                val _connection = p0 as SQLiteConnection
                val date = value
                // The UPDATE has no WHERE clause, so every row of meal_plan gets the same
                // start_date.
                val _sql_1: String = "UPDATE meal_plan SET start_date=?"
                val _stmt_1: SQLiteStatement = _connection.prepare(_sql_1)
                try {
                    var _argIndex_1: Int = 1
                    _stmt_1.bindText(_argIndex_1, date)
                    _stmt_1.step()
                } finally {
                    _stmt_1.close()
                }
                Unit
            }
            else -> {
                val _connection = p0 as SQLiteConnection
                val key = value
                val _sql_2: String = "DELETE FROM user_properties WHERE property_key = ?"
                val _stmt_2: SQLiteStatement = _connection.prepare(_sql_2)
                try {
                    var _argIndex_2: Int = 1
                    _stmt_2.bindText(_argIndex_2, key)
                    _stmt_2.step()
                } finally {
                    _stmt_2.close()
                }
                Unit
            }
        }
    }
}
