package app.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

// Shared single-argument callback; kind selects which body runs.
class DaoStatementCallback(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Removes every row of explore_content_group without a WHERE clause.
            val stmt = (p1 as SQLiteConnection).prepare("DELETE FROM explore_content_group")
            try {
                stmt.step()
            } finally {
                stmt.close()
            }
            kotlin.Unit
        }
        // Returns null so a caller iterating destinations stops at a destination that is no graph.
        1 -> {
            // Only a graph yields a next element (its start destination); anything else ends with null.
            val destination = p1 as NavDestination
            if (destination is NavGraph) {
                destination.findNode(destination.startDestinationId)
            } else {
                null
            }
        }
        // 2 and 3 are the chat SDK's default callbacks (input type change, article click): they do
        // nothing.
        2 -> kotlin.Unit
        3 -> kotlin.Unit
        else -> {
            // Int callback without effect.
            kotlin.Unit
        }
    }
}
