/*
 * Converts a Video slide between a JSON object and FeedStorySlideApiModel.Video. Only media is
 * required; buttonText, deepLink and title stay null when they are absent or null. fromJson
 * collects values by key index in one pass and builds the Video after the object closes. toJson
 * writes all four keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedStorySlideApiModel_VideoJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeedStorySlideApiModel.Video>() {

    /**
     * Positions 0 to 3 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "buttonText", "deepLink", "title", "media"
    )

    /**
     * Declared as String? so the three optional text fields can hold a JSON null without an error.
     * One adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "buttonText")

    private val mapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
            emptySet(),
            "media"
        )

    override fun fromJson(reader: JsonReader): FeedStorySlideApiModel.Video {
        var buttonText: String? = null
        var deepLink: String? = null
        var title: String? = null
        var media: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // These fields have no null check, so an absent or null key leaves the field null,
                // and a repeated key keeps its last value.
                0 -> buttonText = stringAdapter.fromJson(reader)
                1 -> deepLink = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                // Only media rejects JSON null, and it is checked again for absence after
                // endObject.
                3 -> media = mapAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media", "media", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedStorySlideApiModel.Video(
            buttonText = buttonText,
            deepLink = deepLink,
            title = title,
            media = media ?: throw Util.missingProperty("media", "media", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedStorySlideApiModel.Video?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonText")
        // A null string goes to the delegate unchanged. Whether the key and its null appear in the
        // output depends on the writer's null setting.
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("deepLink")
        stringAdapter.toJson(writer, value.deepLink)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("media")
        mapAdapter.toJson(writer, value.media)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeedStorySlideApiModel.Video)"
}
