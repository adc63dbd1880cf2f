/*
 * Reads and writes a DiaryFeedApiModel as a JSON object whose only known key, "stories", holds an
 * array decoded element by element with the story adapter from Moshi. Other keys are skipped, and
 * "stories" must be present and non-null.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiaryFeedApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiaryFeedApiModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "stories"
    )
    /**
     * Parameterized as List<DiaryFeedStoryApiModel>, so one malformed story fails the whole feed
     * instead of being dropped.
     */
    private val storiesAdapter: JsonAdapter<List<DiaryFeedStoryApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, DiaryFeedStoryApiModel::class.java),
        emptySet(),
        "stories"
    )

    override fun fromJson(reader: JsonReader): DiaryFeedApiModel {
        var stories: List<DiaryFeedStoryApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty list; only a JSON null is refused
                // here.
                0 -> stories = storiesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stories",
                    "stories",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // stories can be null at this point only when the key never appeared.
        return DiaryFeedApiModel(
            stories = stories ?: throw Util.missingProperty("stories", "stories", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiaryFeedApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stories")
        storiesAdapter.toJson(writer, value_.stories)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiaryFeedApiModel)"
}
