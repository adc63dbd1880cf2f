package app.database.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.text.CodeBlockInput
import io.intercom.android.sdk.survey.block.b
import io.intercom.android.sdk.survey.ui.questiontype.files.b
import json.DescriptorLambda
import json.JsonArrayDescriptor
import json.JsonLiteralDescriptor
import json.JsonNullDescriptor
import json.JsonObjectDescriptor
import json.JsonPrimitiveDescriptor
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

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
                p0.element("JsonPrimitive", DescriptorLambda(JsonPrimitiveDescriptor(0)))
                p0.element("JsonNull", DescriptorLambda(JsonNullDescriptor(0)))
                p0.element("JsonLiteral", DescriptorLambda(JsonLiteralDescriptor(0)))
                p0.element("JsonObject", DescriptorLambda(JsonObjectDescriptor(0)))
                p0.element("JsonArray", DescriptorLambda(JsonArrayDescriptor(0)))
                return Unit
            }
            2 -> {
                (p0 as CodeBlockInput)
                // The two branches call different imported functions that share the name b, chosen
                // by argument type.
                return b(p0)
            }
            else -> {
                return b(p0 as List<String?>)
            }
        }
        return Unit
    }
}
