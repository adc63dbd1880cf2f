/*
 * Converts between SlideContentBlockApiModel and a JSON object with the keys "type", "content" and
 * "attributes", handing each value to an adapter that the Moshi instance supplies for its type.
 * fromJson accepts the keys in any order and skips unknown ones. It builds the model only after
 * the whole object is read, so a required key is checked wherever it appears. toJson writes the
 * three keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.learn

import com.veltelio.uniwell.data.api.models.learn.articles.AttributesApiModel
import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlideContentBlockApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlideContentBlockApiModel>() {
    /**
     * The positions in this list are what selectName returns, so they must match the when branches
     * in fromJson: 0 is "type", 1 is "content" and 2 is "attributes".
     */
    private val options: Options = Options.of("type", "content", "attributes")

    private val typeAdapter: JsonAdapter<ArticleBlockJsonModel.ArticleBlockType> =
        moshi.adapter<ArticleBlockJsonModel.ArticleBlockType>(ArticleBlockJsonModel.ArticleBlockType::class.java, emptySet(), "type")

    private val contentAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "content"
    )

    private val attributesAdapter: JsonAdapter<AttributesApiModel?> =
        moshi.adapter<AttributesApiModel?>(AttributesApiModel::class.java, emptySet(), "attributes")

    override fun toString(): String = "GeneratedJsonAdapter(SlideContentBlockApiModel)"

    override fun fromJson(reader: JsonReader): SlideContentBlockApiModel {
        var type: ArticleBlockJsonModel.ArticleBlockType? = null
        var content: List<String>? = null
        var attributes: AttributesApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and overwrites the earlier value: two "type" entries
            // keep the second one.
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)

                1 -> content = contentAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("content", "content", reader)

                // Unlike type and content, attributes may be JSON null or absent, and both leave
                // it null in the model.
                2 -> attributes = attributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An explicit JSON null has already failed with unexpectedNull, so a null reaching this
        // point means the key never appeared, and missingProperty reports that.
        return SlideContentBlockApiModel(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            attributes = attributes
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlideContentBlockApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
