package app.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement

/**
 * caseIndex picks the branch; the argument is cast to the type that branch expects.
 */
class DispatchFunction(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (p0 as SQLiteConnection)
                // No WHERE clause: clears the whole weight history table.
                val _sql: String = "DELETE FROM weight_history"
                val _stmt: SQLiteStatement = p0.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                Unit
            }
            1 -> {
                (p0 as ClassSerialDescriptorBuilder)
                // Registers one element per JSON subtype; the order here sets the element indices
                // of the descriptor.
                // The library's JsonElement descriptor holds these five elements (JsonPrimitive,
                // JsonNull, JsonLiteral, JsonObject, JsonArray), each deferred; they are taken from it.
                val jsonElement = JsonElement.serializer().descriptor
                for (index in 0 until jsonElement.elementsCount) {
                    p0.element(jsonElement.getElementName(index), jsonElement.getElementDescriptor(index))
                }
                return Unit
            }
            // 2 and above are the chat SDK's default callbacks (code block layout, file sheet):
            // they do nothing.
            2 -> {
                (p0 as TextLayoutResult)
                return Unit
            }
            else -> {
                (p0 as List<*>)
                return Unit
            }
        }
        return Unit
    }
}
