/*
 * Converts FeedStorySlideApiModel.Chat, the element type of FeedStoryApiModel.Chat's slides list,
 * to and from a JSON object with an optional buttonText and a required media map from string keys
 * to string values. fromJson reads both in one pass and skips unknown keys. toJson writes
 * buttonText, then media.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class FeedStorySlideApiModel_ChatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedStorySlideApiModel.Chat>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buttonText", "media")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "buttonText")

    /**
     * The map type is built with both type arguments so that keys and values are each read as
     * strings.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "media",
        )

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("FeedStorySlideApiModel.Chat").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedStorySlideApiModel.Chat {
        var buttonText: String? = null
        var media: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check and no presence flag here: a null value and a missing
                    // key both leave buttonText null, and the constructor receives it either way.
                    buttonText = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // An empty object {} yields an empty map and passes; only a JSON null or a
                    // missing media key throws.
                    media = mapOfStringStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("media", "media", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only media is checked after the loop, because buttonText may legitimately stay null.
        return FeedStorySlideApiModel.Chat(
            buttonText = buttonText,
            media = media ?: throw Util.missingProperty("media", "media", reader),
        )
    }

    /**
     * As in the other adapters, a null slide is rejected here instead of being written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: FeedStorySlideApiModel.Chat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.name("media")
        mapOfStringStringAdapter.toJson(writer, value.media)
        writer.endObject()
    }
}
