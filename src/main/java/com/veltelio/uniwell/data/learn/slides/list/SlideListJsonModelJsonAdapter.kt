/*
 * Converts SlideListJsonModel to and from a JSON object whose "items" array holds list items. The
 * array is handed to a List adapter from Moshi, which decodes each element with the adapter Moshi
 * holds for ListItemJsonModel. Per-item rules, such as the required title and bullet type,
 * therefore apply inside that call. Items must be present and non-null, while an empty array is
 * accepted and yields an empty list.
 */
package com.veltelio.uniwell.data.learn.slides.list

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

internal class SlideListJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlideListJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Building this field makes Moshi resolve the element adapter for ListItemJsonModel at the
     * same time.
     */
    private val listOfListItemJsonModelAdapter: JsonAdapter<List<ListItemJsonModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ListItemJsonModel::class.java),
            emptySet(), "items")

    @Suppress("ConvertToStringTemplate", "DefaultLocale")
    override fun toString(): String = "GeneratedJsonAdapter(" + "SlideListJsonModel" + ")"

    override fun fromJson(reader: JsonReader): SlideListJsonModel {
        var items: List<ListItemJsonModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for items throws at once, while an absent key falls through to
                // missingProperty below.
                0 -> items = listOfListItemJsonModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} leaves items null and throws missingProperty for "items", while {"items":[]}
        // returns a model with an empty list.
        return SlideListJsonModel(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SlideListJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfListItemJsonModelAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
