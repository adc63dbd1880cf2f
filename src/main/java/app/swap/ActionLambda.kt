package app.swap

import androidx.sqlite.SQLiteConnection
import app.database.dao.AchievementDaoImpl
import app.journal.Achievement

/**
 * Shared function object: [kind] selects the action, [owner] and [argument] are the values it
 * captured.
 */
class ActionLambda(
    val kind: Int,
    val owner: Any?,
    val argument: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Inserts the whole list on one connection (INSERT OR REPLACE into achievements).
        1 -> {
            @Suppress("UNCHECKED_CAST")
            (owner as AchievementDaoImpl).achievementInsertAdapter
                .insert(p1 as SQLiteConnection, argument as Iterable<Achievement>)
            Unit
        }
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}
