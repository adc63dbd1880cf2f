package app.database.dao

import androidx.sqlite.SQLiteConnection
import io.intercom.android.sdk.m5.conversation.ui.components.composer.ComposerInputType
import io.intercom.android.sdk.m5.conversation.ui.components.composer.MessageComposerKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt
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
        // Returns null so a caller iterating destinations stops at a non-a0_2 value.
        1 -> {
            // Only a0_2 instances yield a next element; anything else ends with null.
            val destination = p1 as NavDestination
            if (destination is NavGraph) {
                val graph = destination.g
                graph.b(graph.c)
            } else {
                null
            }
        }
        2 -> {
            MessageComposerKt.f(p1 as ComposerInputType)
        }
        3 -> {
            ArticleRowComponentKt.a(p1 as String)
        }
        else -> {
            // Int callback without effect.
            kotlin.Unit
        }
    }
}
