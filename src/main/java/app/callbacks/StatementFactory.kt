package app.callbacks

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * The generated DAOs' statement step: checks that the value (the SQL or a bound argument) and the
 * connection named by the two labels are set, then prepares the SQL on the connection.
 */
object StatementFactory {
    @JvmStatic
    fun prepare(
        value: Any?,
        valueName: String,
        connection: SQLiteConnection?,
        connectionName: String,
        statementSql: String,
    ): SQLiteStatement {
        requireNotNull(value) { "$valueName is null" }
        requireNotNull(connection) { "$connectionName is null" }
        return connection.prepare(statementSql)
    }
}
