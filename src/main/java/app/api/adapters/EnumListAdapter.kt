package app.api.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import norvania.NorvaNia

internal class EnumListAdapter : JsonAdapter<NorvaNia>() {
    override fun fromJson(reader: JsonReader): NorvaNia {
        val value = reader.nextString()!!
        // Any unmatched value becomes Unknown, so a new server option cannot break decoding.
        return NorvaNia.entries.find { return@find it.apiValue == value }
            ?: NorvaNia.Unknown
    }

    override fun toJson(writer: JsonWriter, value: NorvaNia?) {
        writer.value(value?.apiValue)
    }
}
