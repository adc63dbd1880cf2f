/*
 * Converts SlideImageJsonModel to and from a JSON object with a single "media" key, using Moshi.
 * While reading, the options table matches the key name. A map adapter taken from the shared Moshi
 * instance reads or writes the value. Reading leaves media null when the key is absent or its
 * value is JSON null, so an empty object yields a model with no media.
 */
package com.veltelio.uniwell.data.learn.slides.image

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SlideImageJsonModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SlideImageJsonModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("media")

    /**
     * Resolved once, when the adapter is built; the Map<String, String> parameterized type makes
     * each entry's value decode as a string.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(), "media")

    @Suppress("ConvertToStringTemplate", "DefaultLocale")
    override fun toString(): String = "GeneratedJsonAdapter(" + "SlideImageJsonModel" + ")"

    override fun fromJson(reader: JsonReader): SlideImageJsonModel {
        var media: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here because media is optional; a repeated "media" key
                // overwrites the earlier value, so the last one wins.
                0 -> media = nullableMapOfStringStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be consumed, or the next selectName would
                    // land on the unread value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SlideImageJsonModel(
            media = media
        )
    }

    override fun toJson(writer: JsonWriter, value: SlideImageJsonModel?) {
        if (value == null) {
            // A null model is rejected rather than written as JSON null, so callers that may pass
            // null need nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media")
        // When media is null, the map adapter writes a null value, and the writer's serializeNulls
        // setting decides whether the "media" name is kept.
        nullableMapOfStringStringAdapter.toJson(writer, value.media)
        writer.endObject()
    }
}
