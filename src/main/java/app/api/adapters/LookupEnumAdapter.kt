/*
 * Reads and writes UnitSystem as a JSON string through its apiValue.
 */
package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.units2.UnitSystem

internal class LookupEnumAdapter : JsonAdapter<UnitSystem>() {
    override fun fromJson(reader: JsonReader): UnitSystem {
        val value = reader.nextString()!!
        // Strings with no matching value get whatever result UnitSystem.fromApiValue gives for
        // them.
        return UnitSystem.fromApiValue(value)
    }

    override fun toJson(writer: JsonWriter, value: UnitSystem?) {
        writer.value(value?.apiValue)
    }
}
