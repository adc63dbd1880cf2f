/*
 * Runs one UPDATE on the connection it is given, setting isRead to 1 or 0 for the article with the
 * given id.
 */
package learn.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class MarkArticleReadAction(
    private val isRead: Boolean,
    private val articleId: String
) : Function1<Any?, Unit> {
    override fun invoke(_connection: Any?) {
        val _sql: String = "UPDATE articles SET isRead = ? WHERE id=?"
        val _stmt: SQLiteStatement = (_connection as SQLiteConnection).prepare(_sql)
        try {
            var _argIndex: Int = 1
            val _tmp: Long = if (isRead) 1L else 0L
            _stmt.bindLong(_argIndex, _tmp)
            _argIndex = 2
            _stmt.bindText(_argIndex, articleId)
            // A single step executes the update. An id with no row changes nothing and raises no
            // error.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}
