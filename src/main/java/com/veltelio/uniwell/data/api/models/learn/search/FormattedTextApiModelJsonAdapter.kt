/*
 * Converts FormattedTextApiModel to and from a JSON object with the keys type and content.
 * fromJson accepts the keys in any order and skips unknown ones. Only after the closing brace does
 * it check that both keys were seen. Decoding the type value is left to the ArticleBlockType
 * adapter that Moshi supplies. toJson always writes type before content.
 */
package com.veltelio.uniwell.data.api.models.learn.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel.ArticleBlockType

class FormattedTextApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<FormattedTextApiModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content")
    private val typeAdapter: JsonAdapter<ArticleBlockType> = moshi.adapter(
        ArticleBlockType::class.java, emptySet(), "type"
    )
    private val contentAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "content"
    )

    override fun fromJson(reader: JsonReader): FormattedTextApiModel {
        reader.beginObject()
        var type: ArticleBlockType? = null
        var content: String? = null
        while (reader.hasNext()) {
            // A result of 0 means type and 1 means content, matching their order in options.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit null for either key throws at once rather than leaving the local
                // unset.
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

                1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "content", "content", reader
                )

            }
        }
        reader.endObject()

        // The checks run in declaration order, so an empty object reports type as missing, and an
        // object holding only type reports content.
        type ?: throw Util.missingProperty(
            "type", "type", reader
        )

        content ?: throw Util.missingProperty(
            "content", "content", reader
        )

        return FormattedTextApiModel(
            type = type,
            content = content
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormattedTextApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormattedTextApiModel)"
}
