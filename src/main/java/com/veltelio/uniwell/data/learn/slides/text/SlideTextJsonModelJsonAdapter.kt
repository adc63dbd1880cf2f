/*
 * Maps a text slide between JSON and SlideTextJsonModel through one required "value" key that
 * holds a list of content blocks. Reading skips other keys and fails on a null or absent list;
 * writing refuses null.
 */
package com.veltelio.uniwell.data.learn.slides.text

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.learn.SlideContentBlockApiModel

class SlideTextJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<SlideTextJsonModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")

    /**
     * Each list element is handled by the adapter the Moshi instance has for
     * SlideContentBlockApiModel.
     */
    private val itemsAdapter: JsonAdapter<List<SlideContentBlockApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SlideContentBlockApiModel::class.java),
        emptySet(),
        "items"
    )

    override fun fromJson(reader: JsonReader): SlideTextJsonModel {
        reader.beginObject()

        // Stays null until "value" is read, which lets the check after endObject detect a missing
        // key.
        var items: List<SlideContentBlockApiModel>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An empty array yields an empty list and passes; only JSON null throws here.
                    items = itemsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "value", reader)
                }
            }
        }

        reader.endObject()

        // For {"value":[],"id":5}, the id key is skipped and the result holds no items; {"id":5}
        // alone throws here.
        val localItems = items ?: throw Util.missingProperty("items", "value", reader)

        return SlideTextJsonModel(items = localItems)
    }

    override fun toJson(writer: JsonWriter, value_: SlideTextJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("value")
        itemsAdapter.toJson(writer, value_.items)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SlideTextJsonModel").append(')')
    }
}
