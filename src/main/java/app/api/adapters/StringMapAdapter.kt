/*
 * Encodes StringKeyMap as a flat JSON object, with both keys and values going through String
 * adapters. Moshi asks StringMapFactory for an adapter, and the factory builds one only when the
 * raw type is StringKeyMap. When reading, each property name is promoted to a value so the key
 * adapter can read it. When writing, the next value is promoted to a name so the key adapter's
 * output becomes the property name.
 */
package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.util2.StringKeyMap
import java.lang.reflect.Type

internal class StringMapAdapter(
    private val keyAdapter: JsonAdapter<String>,
    private val valueAdapter: JsonAdapter<String>
) : JsonAdapter<StringKeyMap>() {
    override fun fromJson(reader: JsonReader): StringKeyMap {
        val result = StringKeyMap()
        reader.beginObject()
        while (reader.hasNext()) {
            reader.promoteNameToValue()
            // A null key is stored under the empty-string key, and the entry's value is read right
            // after its name.
            result[keyAdapter.fromJson(reader) ?: ""] = valueAdapter.fromJson(reader)
        }
        reader.endObject()
        return result
    }

    override fun toJson(writer: JsonWriter, value: StringKeyMap?) {
        // A null map writes a JSON null.
        if (value == null) { writer.nullValue(); return }

        writer.beginObject()
        value.forEach { entry ->
            writer.promoteValueToName()

            // Both casts throw ClassCastException if an entry holds a key or value that is not a
            // String.
            keyAdapter.toJson(writer, entry.key as String?)
            valueAdapter.toJson(writer, entry.value as String?)
        }
        writer.endObject()
    }

    companion object {
        val FACTORY = StringMapFactory()
    }

    class StringMapFactory : JsonAdapter.Factory {
        override fun create(
            type: Type,
            annotations: MutableSet<out Annotation>,
            moshi: Moshi
        ): JsonAdapter<*>? {
            // Returning null lets Moshi try other factories for every other type.
            if (Types.getRawType(type) != StringKeyMap::class.java) return null

            val keyAdapter = moshi.adapter(String::class.java)
            val valueAdapter = moshi.adapter(String::class.java)
            return StringMapAdapter(keyAdapter, valueAdapter)
        }
    }
}
