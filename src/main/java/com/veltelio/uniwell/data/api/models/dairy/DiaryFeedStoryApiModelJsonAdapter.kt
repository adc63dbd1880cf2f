/*
 * Converts a DiaryFeedStoryApiModel to and from a JSON object with twelve known keys. The id,
 * type, progress and media keys are required, and each is refused when null or absent. The eight
 * string fields are optional and share one String adapter. fromJson fills local variables by key
 * index in any order and builds the model after the object closes, while toJson writes every key
 * in options order.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiaryFeedStoryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiaryFeedStoryApiModel>() {

    /**
     * The branch numbers in fromJson follow this order; for example, "articleId" is 7 and "media"
     * is 11. The JSON key "id" feeds storyId, and "type" feeds storyType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "internalId",
        "type",
        "progress",
        "title",
        "subtitle",
        "minimizedTitle",
        "articleId",
        "lessonId",
        "quoteId",
        "backgroundColor",
        "media"
    )
    private val storyIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storyId")
    /**
     * This one delegate serves all eight optional string fields. The "internalId" argument is only
     * the label Moshi uses in its error message if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "internalId")
    /**
     * Decodes the "type" value into a StoryType constant, using whatever adapter the Moshi
     * instance supplies for that enum.
     */
    private val storyTypeAdapter: JsonAdapter<DiaryFeedStoryApiModel.StoryType> =
        moshi.adapter(DiaryFeedStoryApiModel.StoryType::class.java, emptySet(), "storyType")
    /**
     * Looked up by the primitive float type, so progress is held as a Float; a JSON number such as
     * 0.75 reads as 0.75f.
     */
    private val progressAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "progress")
    /**
     * media must be a JSON object mapping string keys to string values. A number or a nested
     * object as a value makes the whole story fail.
     */
    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "media"
    )

    override fun fromJson(reader: JsonReader): DiaryFeedStoryApiModel {
        var storyId: String? = null
        var internalId: String? = null
        var storyType: DiaryFeedStoryApiModel.StoryType? = null
        var progress: Float? = null
        var title: String? = null
        var subtitle: String? = null
        var minimizedTitle: String? = null
        var articleId: String? = null
        var lessonId: String? = null
        var quoteId: String? = null
        var backgroundColor: String? = null
        var media: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> storyId = storyIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storyId",
                    "id",
                    reader
                )
                // The optional strings treat a JSON null and an absent key alike as null, and a
                // repeated key keeps its last value.
                1 -> internalId = stringAdapter.fromJson(reader)
                2 -> storyType = storyTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storyType",
                    "type",
                    reader
                )
                // There is no range check on progress here; any number the float adapter accepts
                // is stored.
                3 -> progress = progressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "progress",
                    "progress",
                    reader
                )
                4 -> title = stringAdapter.fromJson(reader)
                5 -> subtitle = stringAdapter.fromJson(reader)
                6 -> minimizedTitle = stringAdapter.fromJson(reader)
                7 -> articleId = stringAdapter.fromJson(reader)
                8 -> lessonId = stringAdapter.fromJson(reader)
                9 -> quoteId = stringAdapter.fromJson(reader)
                10 -> backgroundColor = stringAdapter.fromJson(reader)
                // media is required and must be non-null, but it may be an empty object, which
                // gives an empty map.
                11 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "media",
                    "media",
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
        // The four required fields are checked here in constructor-argument order, so a story
        // missing both "id" and "type" reports "id" first.
        return DiaryFeedStoryApiModel(
            storyId = storyId ?: throw Util.missingProperty("storyId", "id", reader),
            internalId = internalId,
            storyType = storyType ?: throw Util.missingProperty("storyType", "type", reader),
            progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
            title = title,
            subtitle = subtitle,
            minimizedTitle = minimizedTitle,
            articleId = articleId,
            lessonId = lessonId,
            quoteId = quoteId,
            backgroundColor = backgroundColor,
            media = media ?: throw Util.missingProperty("media", "media", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiaryFeedStoryApiModel?) {
        // Null input throws instead of being written as JSON null; wrap the adapter with
        // nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        storyIdAdapter.toJson(writer, value_.storyId)
        // When an optional string is unset, it goes out as the name followed by null. With
        // serializeNulls off, the writer omits such pairs.
        writer.name("internalId")
        stringAdapter.toJson(writer, value_.internalId)
        writer.name("type")
        storyTypeAdapter.toJson(writer, value_.storyType)
        writer.name("progress")
        progressAdapter.toJson(writer, value_.progress)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("minimizedTitle")
        stringAdapter.toJson(writer, value_.minimizedTitle)
        writer.name("articleId")
        stringAdapter.toJson(writer, value_.articleId)
        writer.name("lessonId")
        stringAdapter.toJson(writer, value_.lessonId)
        writer.name("quoteId")
        stringAdapter.toJson(writer, value_.quoteId)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiaryFeedStoryApiModel)"
}
