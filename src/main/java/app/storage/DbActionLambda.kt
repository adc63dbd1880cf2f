/*
 * Bundles small callbacks behind one Function1. They read every user_properties row into
 * EventField objects, clear three tables, take a back-stack entry's destination, format a JSON
 * member, set up a nullable string navigation argument, and act as no-op SDK callbacks. Database
 * kinds expect an open SQLiteConnection and the others their own argument type, so a wrong
 * argument fails with a ClassCastException at the cast. Each prepared statement is closed in a
 * finally block, so it is released even when a step throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.storage

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavArgumentBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.analytics.model.EventField
import androidx.navigation.NavType
import io.intercom.android.sdk.models.Conversation
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.internal.printQuoted

// Several unrelated actions share this class; kind selects which one runs.
internal class DbActionLambda(
    private val kind: Int,
) : Function1<Any, Any> {
    /**
     * Kinds outside 0 to 7 fall into the else branch, which expects a String.
     */
    override fun invoke(p1: Any): Any =
        when (kind) {
            0 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("SELECT * FROM user_properties")
                val properties = ArrayList<EventField>()
                try {
                    // Column indices are looked up once before the loop, and a missing column
                    // throws before any row is read.
                    val fieldIndex = getColumnIndexOrThrow(statement, "field")
                    val valueIndex = getColumnIndexOrThrow(statement, "value")
                    // step returns false after the last row, so an empty table yields an empty
                    // list.
                    while (statement.step()) {
                        val field = statement.getText(fieldIndex)
                        val value = statement.getText(valueIndex)
                        val property = EventField(field, value)
                        properties.add(property)
                    }
                } finally {
                    statement.close()
                }
                properties
            }
            1 -> {
                val entry = p1 as NavBackStackEntry
                val destination = entry.destination
                destination
            }
            2 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM ingredient_to_day_relation")
                try {
                    // A single step runs the DELETE, and with no WHERE clause every row is
                    // removed.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            3 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM weight_chart_data")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            4 -> {
                // Formats one JSON object member as a quoted key, a colon and its value.
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as JsonElement
                val builder = StringBuilder()
                // printQuoted wraps the key in double quotes and escapes it, so key kcal with the
                // primitive 5 gives "kcal":5.
                builder.printQuoted(key)
                builder.append(':')
                builder.append(value)
                val text = builder.toString()
                text
            }
            5 -> {
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("DELETE FROM fasting_onboard_table")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            6 -> {
                // 6 to 8 are the chat SDK's default callbacks: the conversation and survey ones do
                // nothing, the ticket argument is an optional string.
                p1 as Conversation
                Unit
            }
            7 -> {
                val navigationRoute = p1 as NavArgumentBuilder
                // StringType with nullable set to true lets the route argument be absent or null.
                navigationRoute.type = NavType.StringType
                navigationRoute.nullable = true
                Unit
            }
            else -> {
                p1 as String
                Unit
            }
        }
}
