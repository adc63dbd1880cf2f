/*
 * Deletes rows by a single text key through the given SQLite connection, and kind picks the table:
 * 0 clears one lessons_changing_data row by id, and any other kind clears every eating-group
 * relation row with that eating_group_id.
 */
package learn.dao

import androidx.sqlite.SQLiteConnection

class DeleteByKeyAction(
    val key: String,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val db = p1 as SQLiteConnection
                val statement = db.prepare("DELETE FROM lessons_changing_data WHERE id =?")
                // Closing in finally frees the statement even when binding or stepping throws.
                try {
                    statement.bindText(1, key)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            else -> {
                val db = p1 as SQLiteConnection
                val statement = db.prepare("DELETE FROM custom_recipe_meal_course_to_eating_group_relation WHERE eating_group_id=?")
                try {
                    statement.bindText(1, key)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }
}
