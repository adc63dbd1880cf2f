/*
 * Writes a new progress value for one lessons_changing_data row, found by its text id, through the
 * given SQLite connection; a missing id updates nothing.
 */
package learn.dao

import androidx.sqlite.SQLiteConnection

class UpdateLessonProgressAction(
    val progress: Int,
    val lessonExtraId: String,
) : (Any?) -> Any? {
    override fun invoke(db: Any?) {
        val db = db as SQLiteConnection
        val statement = db.prepare("UPDATE lessons_changing_data SET progress=? WHERE id=?")
        try {
            statement.bindLong(1, progress.toLong())
            statement.bindText(2, lessonExtraId)
            statement.step()
        } finally {
            statement.close()
        }
    }
}
