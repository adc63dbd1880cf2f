/*
 * Reads and writes Challenge2ApiModel as a flat JSON object with seven known keys, each routed by
 * its position in options to one of four delegate adapters obtained from the Moshi instance.
 * fromJson collects each key into a nullable local, then requires id, type, title, description and
 * shareLink to be present and non-null, while media and progress may be absent or null. toJson
 * writes all seven names in a fixed order, delegating each value to the matching adapter.
 */
package com.veltelio.uniwell.feature.meal.challenges.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Challenge2ApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Challenge2ApiModel>() {

    /**
     * The order of these names fixes the indices matched in fromJson, so reordering them without
     * changing the when branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "title", "description", "shareLink", "media", "progress"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<Challenge2ApiModel.Type> =
        moshi.adapter(Challenge2ApiModel.Type::class.java, emptySet(), "type")

    /**
     * Map<String, String> needs a parameterized Type because a plain class literal would lose the
     * key and value types.
     */
    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "media"
    )

    private val progressAdapter: JsonAdapter<Challenge2ProgressApiModel> =
        moshi.adapter(Challenge2ProgressApiModel::class.java, emptySet(), "progress")

    override fun fromJson(reader: JsonReader): Challenge2ApiModel {
        var id: String? = null
        var type: Challenge2ApiModel.Type? = null
        var title: String? = null
        var description: String? = null
        var shareLink: String? = null
        var media: Map<String, String>? = null
        var progress: Challenge2ProgressApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )

                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )

                3 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description",
                    "description",
                    reader
                )

                4 -> shareLink = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "shareLink",
                    "shareLink",
                    reader
                )

                // Unlike the first five keys, a null media or progress is stored as null without
                // throwing.
                5 -> media = mediaAdapter.fromJson(reader)
                6 -> progress = progressAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked in declaration order, so {} fails on id with
        // missingProperty, while {"id":null} has already failed inside the loop with
        // unexpectedNull.
        return Challenge2ApiModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            shareLink = shareLink ?: throw Util.missingProperty("shareLink", "shareLink", reader),
            media = media,
            progress = progress
        )
    }

    override fun toJson(writer: JsonWriter, value: Challenge2ApiModel?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Keys are written in the same order as options, although fromJson accepts them in any
        // order.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)

        writer.name("type")
        typeAdapter.toJson(writer, value.type)

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("description")
        stringAdapter.toJson(writer, value.description)

        writer.name("shareLink")
        stringAdapter.toJson(writer, value.shareLink)

        writer.name("media")
        mediaAdapter.toJson(writer, value.media)

        writer.name("progress")
        progressAdapter.toJson(writer, value.progress)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("Challenge2ApiModel")
        append(')')
    }
}
