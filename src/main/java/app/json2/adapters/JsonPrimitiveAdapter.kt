/*
 * A Moshi adapter: fromJson peeks the next token and reads it as the matching JsonPrimitiveValue
 * subtype, and toJson writes each subtype with the matching writer.value overload.
 */
package app.json2.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.json2.JsonPrimitiveValue

/** Reads a JSON boolean, number or string into [JsonPrimitiveValue]; a JSON null reads as null. */
internal class JsonPrimitiveAdapter : JsonAdapter<JsonPrimitiveValue>() {
    override fun fromJson(reader: JsonReader): JsonPrimitiveValue? {
        return when (reader.peek()) {
            JsonReader.Token.BOOLEAN -> JsonPrimitiveValue.JsonPrimitiveBoolean(reader.nextBoolean())
            // Numbers are read with nextInt, so a fraction such as 1.5 or a value outside Int
            // range makes Moshi throw JsonDataException instead of rounding.
            JsonReader.Token.NUMBER -> JsonPrimitiveValue.JsonPrimitiveNumber(reader.nextInt())
            JsonReader.Token.STRING -> JsonPrimitiveValue.JsonPrimitiveString(reader.nextString())
            // nextNull consumes the null token and returns null as the adapter's nullable result.
            JsonReader.Token.NULL -> reader.nextNull()
            else -> throw JsonDataException("Expected a primitive value but was ${reader.peek()} at path ${reader.path}")
        }
    }

    override fun toJson(writer: JsonWriter, value: JsonPrimitiveValue?) {
        when (value) {
            is JsonPrimitiveValue.JsonPrimitiveBoolean -> writer.value(value.value)
            is JsonPrimitiveValue.JsonPrimitiveNumber -> writer.value(value.value)
            is JsonPrimitiveValue.JsonPrimitiveString -> writer.value(value.value)
            // A null value writes a JSON null, the mirror of the NULL case in fromJson.
            null -> writer.nullValue()
        }
    }
}
