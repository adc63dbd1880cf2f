/*
 * Converts LearnCategoryApiModel to and from a JSON object with the keys id, title and media.
 * fromJson collects the three values and checks that each was present. It then builds the model
 * through its constructor, which is where imageUrl gets computed. toJson writes only the three
 * keys, so imageUrl never appears in the output.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LearnCategoryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<LearnCategoryApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "media")
    /**
     * One String adapter serves both id and title because they share a type; the "id" label only
     * names the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "media"
    )

    override fun fromJson(reader: JsonReader): LearnCategoryApiModel {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var media: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // id and title go through the same delegate, so an explicit null for either one is
                // told apart only by the name passed to unexpectedNull.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )

                2 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "media", "media", reader
                )

            }
        }
        reader.endObject()

        id ?: throw Util.missingProperty(
            "id", "id", reader
        )

        title ?: throw Util.missingProperty(
            "title", "title", reader
        )

        media ?: throw Util.missingProperty(
            "media", "media", reader
        )

        // Example: {"id":"a","title":"b","media":{"image":"u"}} yields imageUrl "u", while media
        // {} yields null; writing either back produces the same three keys.
        return LearnCategoryApiModel(
            id = id,
            title = title,
            media = media
        )
    }

    override fun toJson(writer: JsonWriter, value_: LearnCategoryApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LearnCategoryApiModel)"
}
