/*
 * Converts between FeedStoryContentJsonModel.ChatSlide and a JSON object holding one "slide" key,
 * whose value is read and written by the Moshi adapter for FeedStorySlideApiModel.Chat. Reading
 * walks the object's keys, keeps the slide, skips any other key, and builds the model once the
 * object is closed; writing emits the same single key.
 */
package com.veltelio.uniwell.data.feed

import com.veltelio.uniwell.data.api.models.feed.FeedStorySlideApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedStoryContentJsonModel_ChatSlideJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedStoryContentJsonModel.ChatSlide>() {

    private val options: JsonReader.Options = JsonReader.Options.of("slide")

    private val chatSlideAdapter: JsonAdapter<FeedStorySlideApiModel.Chat> =
        moshi.adapter(FeedStorySlideApiModel.Chat::class.java, emptySet(), "slide")

    override fun fromJson(reader: JsonReader): FeedStoryContentJsonModel.ChatSlide {
        var slide: FeedStorySlideApiModel.Chat? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "slide" and -1 for any other key without consuming it, hence
            // skipName before skipValue.
            when (reader.selectName(options)) {
                0 -> slide = chatSlideAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "slide",
                        "slide",
                        reader
                    )

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A slide that is present but null has already thrown unexpectedNull in the loop; an
        // absent key throws missingProperty here.
        return FeedStoryContentJsonModel.ChatSlide(
            slide = slide ?: throw Util.missingProperty("slide", "slide", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedStoryContentJsonModel.ChatSlide?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("slide")
        chatSlideAdapter.toJson(writer, value.slide)
        writer.endObject()
    }

    /**
     * The 57 passed to buildString is only the initial capacity of the builder.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(")
        append("FeedStoryContentJsonModel.ChatSlide")
        append(')')
    }
}
