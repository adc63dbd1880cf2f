/*
 * Reads and writes FeedStoryApiModel.Chat, whose Kotlin property storyId is stored under the JSON
 * key id. fromJson matches id, viewCount and slides by index, skips any other key, and requires
 * all three to be present and non-null. Slides are parsed element by element through an adapter
 * for FeedStorySlideApiModel.Chat. toJson writes the same three keys in the same order and maps
 * storyId back to id.
 */
package com.veltelio.uniwell.data.api.models.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class FeedStoryApiModel_ChatJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeedStoryApiModel.Chat>() {
    /**
     * Order fixes the branch numbers: id is 0, viewCount is 1 and slides is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "viewCount", "slides")

    /**
     * The string adapter is non-null, so a JSON null for id surfaces as a null return that the
     * check below turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storyId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "viewCount")

    private val listOfChatAdapter: JsonAdapter<List<FeedStorySlideApiModel.Chat>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FeedStorySlideApiModel.Chat::class.java),
            emptySet(),
            "slides",
        )

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FeedStoryApiModel.Chat").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedStoryApiModel.Chat {
        var storyId: String? = null
        var viewCount: Int? = null
        var slides: List<FeedStorySlideApiModel.Chat>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Errors report both names, the property storyId and the JSON key id, so a
                    // message can be traced to either side.
                    storyId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("storyId", "id", reader)
                }
                1 -> {
                    // viewCount uses the primitive int adapter, so a number that is not a whole
                    // int, such as 2.5, is rejected by the reader rather than truncated.
                    viewCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("viewCount", "viewCount", reader)
                }
                2 -> {
                    // Each slide is parsed by the FeedStorySlideApiModel.Chat adapter; an empty
                    // array yields an empty list and passes.
                    slides = listOfChatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("slides", "slides", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeedStoryApiModel.Chat(
            storyId = storyId ?: throw Util.missingProperty("storyId", "id", reader),
            viewCount = viewCount
                ?: throw Util.missingProperty("viewCount", "viewCount", reader),
            slides = slides ?: throw Util.missingProperty("slides", "slides", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedStoryApiModel.Chat?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The name written is id, not storyId, so output round-trips through fromJson.
        stringAdapter.toJson(writer, value.storyId)
        writer.name("viewCount")
        intAdapter.toJson(writer, value.viewCount)
        writer.name("slides")
        listOfChatAdapter.toJson(writer, value.slides)
        writer.endObject()
    }
}
