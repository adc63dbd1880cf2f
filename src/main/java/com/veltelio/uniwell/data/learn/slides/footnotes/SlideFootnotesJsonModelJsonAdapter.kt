/*
 * Converts SlideFootnotesJsonModel to and from a JSON object whose value key holds a list of
 * content blocks. The list is read through a parameterized List adapter from Moshi, so each
 * element follows SlideContentBlockApiModel's own adapter. Reading requires the key and a non-null
 * list; writing emits only that key.
 */
package com.veltelio.uniwell.data.learn.slides.footnotes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.learn.SlideContentBlockApiModel

class SlideFootnotesJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<SlideFootnotesJsonModel>() {
    /**
     * The JSON name is value while the Kotlin property is items, so the error calls below pass
     * items as the property and value as the JSON name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "value"
    )

    private val listAdapter: JsonAdapter<List<SlideContentBlockApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SlideContentBlockApiModel::class.java),
        emptySet(), "items"
    )

    /**
     * An empty array yields an empty list, which passes the null check.
     */
    override fun fromJson(reader: JsonReader): SlideFootnotesJsonModel {
        var items: List<SlideContentBlockApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = listAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "value", reader)
                    }
                }

                -1 -> {
                    // Unknown key: skip it together with its value
                    reader.skipName()
                    // Skipping keeps the reader positioned on the next name after an unrecognized
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SlideFootnotesJsonModel(
            items = items ?: throw Util.missingProperty("items", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SlideFootnotesJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        listAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(45) { append("GeneratedJsonAdapter(SlideFootnotesJsonModel)") }
}
