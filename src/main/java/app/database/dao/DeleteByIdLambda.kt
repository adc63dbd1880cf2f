/*
 * Deletes rows by one text key on the connection it is invoked with. Kind 0 removes
 * article_to_category_relation rows for an article id, and every other kind removes
 * today_meal_category rows for a date.
 */
package app.database.dao

import androidx.sqlite.SQLiteConnection

public class DeleteByIdLambda(
    @JvmField val target: String,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val _connection = p1 as SQLiteConnection
        if (kind == 0) {
            val articleId = target
            val _sql = "DELETE FROM article_to_category_relation WHERE article_id=?"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, articleId)
                // A single step() runs the DELETE; zero matching rows is not an error, and nothing
                // is returned.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        } else {
            val date = target
            val _sql = "DELETE FROM today_meal_category WHERE date=?"
            val _stmt = _connection.prepare(_sql)
            try {
                var _argIndex = 1
                _stmt.bindText(_argIndex, date)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
        return Unit
    }
}
