package app.database.dao

import androidx.sqlite.SQLiteConnection

/**
 * Deletion keyed by [key]; [kind] 0 targets weight goals, and any other value targets the favorite
 * meal course relation.
 */
class DeleteByKeyAction(
    val key: String,
    val kind: Int,
) : (SQLiteConnection) -> Unit {

    override fun invoke(conn: SQLiteConnection) {
        // Any kind other than 0 falls through to the relation delete, so an unexpected kind never
        // fails.
        when (kind) {
            // Deletes the weight goals of the profile with id [key].
            0 -> {
                val sql = "DELETE FROM weight_goals WHERE profile_id=?"
                // The statement is closed by use even when step throws.
                conn.prepare(sql).use { stmt ->
                    stmt.bindText(1, key)
                    stmt.step()
                }
            }
            // Removes all favorite meal courses from the eating group with id [key].
            else -> {
                val sql = "DELETE FROM favorite_meal_course_to_eating_group_relation WHERE eating_group_id=?"
                conn.prepare(sql).use { stmt ->
                    stmt.bindText(1, key)
                    stmt.step()
                }
            }
        }
    }
}
