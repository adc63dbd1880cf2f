/*
 * Maps PropertyType values to and from JSON strings through apiValue, and reads any unmatched
 * string as Unknown.
 */
package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import propertytype.PropertyType

internal class EnumListAdapter : JsonAdapter<PropertyType>() {
    override fun fromJson(reader: JsonReader): PropertyType {
        val value = reader.nextString()!!
        return PropertyType.entries.find { return@find it.apiValue == value }
            ?: PropertyType.Unknown
    }

    override fun toJson(writer: JsonWriter, value: PropertyType?) {
        // A null value passes null to writer.value, which emits a JSON null.
        writer.value(value?.apiValue)
    }
}
