/*
 * Converts a weight-log feed story between JSON and FeedStoryApiModel.WeightLog through Moshi. The
 * constructor asks Moshi once for an adapter per field type. fromJson walks the object's keys,
 * hands each value to the matching adapter, and builds the model only after the closing brace.
 * toJson writes the same three keys back in a fixed order. The JSON key "id" is held in the
 * property storyId, so error calls pass both names.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedStoryApiModel_WeightLogJsonAdapter(moshi: Moshi) : JsonAdapter<FeedStoryApiModel.WeightLog>() {
    /**
     * Each name's position fixes the index that selectName returns: "id" is 0, "viewCount" 1 and
     * "slides" 2. The when branches in fromJson rely on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "viewCount",
        "slides",
    )

    private val storyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storyId")
    private val viewCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "viewCount")
    /**
     * Types.newParameterizedType builds the type List<FeedStorySlideApiModel.WeightLog>, so Moshi
     * returns an adapter that decodes every element as a weight-log slide.
     */
    private val slidesAdapter: JsonAdapter<List<FeedStorySlideApiModel.WeightLog>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FeedStorySlideApiModel.WeightLog::class.java), emptySet(),
        "slides",
    )

    override fun fromJson(reader: JsonReader): FeedStoryApiModel.WeightLog {
        var storyId: String? = null
        var viewCount: Int? = null
        var slides: List<FeedStorySlideApiModel.WeightLog>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null fails here with unexpectedNull. An absent key
                // fails later with missingProperty. A key seen twice simply overwrites its local,
                // so the last value wins.
                0 -> storyId = storyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storyId", "id", reader)
                1 -> viewCount = viewCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewCount", "viewCount", reader)
                2 -> slides = slidesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slides", "slides", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader on the next name, so extra
                    // fields are ignored instead of breaking the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only here, after the loop, so key order in the input does not
        // matter. For example, {"viewCount":3,"slides":[]} passes the loop but then throws
        // missingProperty for storyId ("id").
        return FeedStoryApiModel.WeightLog(
            storyId = storyId ?: throw Util.missingProperty("storyId", "id", reader),
            viewCount = viewCount ?: throw Util.missingProperty("viewCount", "viewCount", reader),
            slides = slides ?: throw Util.missingProperty("slides", "slides", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedStoryApiModel.WeightLog?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        storyIdAdapter.toJson(writer, value_.storyId)
        writer.name("viewCount")
        viewCountAdapter.toJson(writer, value_.viewCount)
        writer.name("slides")
        slidesAdapter.toJson(writer, value_.slides)
        writer.endObject()
    }

    /**
     * 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("FeedStoryApiModel.WeightLog").append(')')
    }
}
