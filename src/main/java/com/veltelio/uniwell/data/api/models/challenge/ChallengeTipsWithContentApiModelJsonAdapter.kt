/*
 * Converts ChallengeTipsWithContentApiModel to and from a JSON object through Moshi, using
 * sub-adapters that are fetched once from the Moshi instance in the constructor. fromJson collects
 * the fields into local nullables in whatever order the keys arrive, then builds the model and
 * fails if a required field was never seen. toJson writes all six fields in a fixed order. id,
 * title, isCompleted and media must be present and non-null, while content and tags may be absent
 * or null.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.learn.articles.LearnContentItemApiModel

class ChallengeTipsWithContentApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChallengeTipsWithContentApiModel>() {

    /**
     * The index of each name here is its case number in the when of fromJson, so any reordering
     * must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "isCompleted", "media", "content", "tags")

    /**
     * One adapter serves both id and title; the "id" argument only labels the field in Moshi's
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isCompleted")

    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(), "media")

    private val contentAdapter: JsonAdapter<List<LearnContentItemApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, LearnContentItemApiModel::class.java),
        emptySet(), "content")

    private val tagsAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "tags")

    override fun fromJson(reader: JsonReader): ChallengeTipsWithContentApiModel {
        var id: String? = null
        var title: String? = null
        var isCompleted: Boolean? = null
        var media: Map<String, String>? = null
        var content: List<LearnContentItemApiModel>? = null
        var tags: List<String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                }
                2 -> {
                    isCompleted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isCompleted", "isCompleted", reader)
                }
                3 -> {
                    media = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("media",
                        "media", reader)
                }
                // content and tags are stored as read with no null check, so an explicit JSON null
                // leaves them null instead of throwing.
                4 -> content = contentAdapter.fromJson(reader)

                5 -> tags = tagsAdapter.fromJson(reader)

                -1 -> {
                    // For a name that is not in options, selectName returns -1 and does not
                    // consume the name, so the name must be skipped before its value; unknown keys
                    // are therefore ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that appears twice keeps its last value. The checks run in argument order, so for
        // {} the error names id first.
        return ChallengeTipsWithContentApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            isCompleted = isCompleted ?: throw Util.missingProperty("isCompleted", "isCompleted",
                reader),
            media = media ?: throw Util.missingProperty("media", "media", reader),
            content = content,
            tags = tags
        )
    }

    override fun toJson(writer: JsonWriter, value: ChallengeTipsWithContentApiModel?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("isCompleted")
        booleanAdapter.toJson(writer, value.isCompleted)

        writer.name("media")
        mapAdapter.toJson(writer, value.media)

        // content and tags are always written, and null is passed to their adapters when either is
        // absent.
        writer.name("content")
        contentAdapter.toJson(writer, value.content)

        writer.name("tags")
        tagsAdapter.toJson(writer, value.tags)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 54 is the exact length: 21 for the prefix, 32 for the class name and 1 for the
        // closing parenthesis.
        return buildString(54) {
            append("GeneratedJsonAdapter(")
            append("ChallengeTipsWithContentApiModel")
            append(')')
        }
    }
}
