/*
 * Converts FoundItemApiModel to and from a JSON object with five required keys. Each key has its
 * own delegate adapter, obtained from Moshi when the instance is built, including parameterized
 * ones for the map, the title list and the nested body list. fromJson therefore only routes each
 * matched name to the right delegate. Values sit in nullable locals while the object is read, then
 * are checked for presence in a fixed order before the model is built. toJson writes the keys in
 * that same order.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import learn.LearnGroupKind

class FoundItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FoundItemApiModel>() {
    /**
     * The position of each name here is the index that selectName returns and that fromJson's when
     * branches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "media", "title", "body", "type"
    )
    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )
    private val mediaAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "media"
    )
    private val titleAdapter: JsonAdapter<List<FormattedTextApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, FormattedTextApiModel::class.java), emptySet(), "title"
    )
    /**
     * Describes List<List<FormattedTextApiModel>>, so the body is a JSON array of arrays whose
     * elements are read by Moshi's FormattedTextApiModel adapter.
     */
    private val bodyAdapter: JsonAdapter<List<List<FormattedTextApiModel>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(List::class.java, FormattedTextApiModel::class.java)
        ),
        emptySet(), "body"
    )
    private val typeAdapter: JsonAdapter<LearnGroupKind> = moshi.adapter(
        LearnGroupKind::class.java, emptySet(), "type"
    )

    override fun fromJson(reader: JsonReader): FoundItemApiModel {
        reader.beginObject()
        var id: String? = null
        var media: Map<String, String>? = null
        var title: List<FormattedTextApiModel>? = null
        var body: List<List<FormattedTextApiModel>>? = null
        var type: LearnGroupKind? = null
        while (reader.hasNext()) {
            // Keys may arrive in any order. Unknown ones return -1 and are skipped, and a repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )

                // Empty objects and arrays are accepted for media, title and body; only an
                // explicit null throws.
                1 -> media = mediaAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "media", "media", reader
                )

                2 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )

                3 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "body", "body", reader
                )

                4 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

            }
        }
        reader.endObject()

        // The presence checks run in this order and stop at the first gap; for example, an object
        // with only id and type reports media as missing.
        id ?: throw Util.missingProperty(
            "id", "id", reader
        )

        media ?: throw Util.missingProperty(
            "media", "media", reader
        )

        title ?: throw Util.missingProperty(
            "title", "title", reader
        )

        body ?: throw Util.missingProperty(
            "body", "body", reader
        )

        type ?: throw Util.missingProperty(
            "type", "type", reader
        )

        return FoundItemApiModel(
            id = id,
            media = media,
            title = title,
            body = body,
            type = type
        )
    }

    override fun toJson(writer: JsonWriter, value_: FoundItemApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("body")
        bodyAdapter.toJson(writer, value_.body)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FoundItemApiModel)"
}
