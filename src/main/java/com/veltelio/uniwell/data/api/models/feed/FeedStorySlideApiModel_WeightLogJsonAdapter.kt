/*
 * Converts a WeightLog slide between a JSON object and FeedStorySlideApiModel.WeightLog. Only
 * media is required; title and buttonText stay null when they are absent or null. Values are
 * collected by key index in one pass over the object, and the WeightLog is built once the object
 * is closed. toJson writes the three keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedStorySlideApiModel_WeightLogJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeedStorySlideApiModel.WeightLog>() {

    /**
     * Positions 0 to 2 drive the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "buttonText", "media"
    )

    /**
     * Shared by title and buttonText. Its nullable type lets either field take a JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val mapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "media"
        )

    override fun fromJson(reader: JsonReader): FeedStorySlideApiModel.WeightLog {
        var title: String? = null
        var buttonText: String? = null
        var media: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An absent or null key keeps null, and a repeated key keeps its last value.
                0 -> title = stringAdapter.fromJson(reader)
                1 -> buttonText = stringAdapter.fromJson(reader)
                2 -> media = mapAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media", "media", reader)
                -1 -> {
                    // Unknown keys are dropped along with their whole value, so extra fields do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"Hi"} fails here on media, while {"media":{}} succeeds with both
        // strings null.
        return FeedStorySlideApiModel.WeightLog(
            title = title,
            buttonText = buttonText,
            media = media ?: throw Util.missingProperty("media", "media", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedStorySlideApiModel.WeightLog?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("media")
        mapAdapter.toJson(writer, value.media)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedStorySlideApiModel.WeightLog)"
}
