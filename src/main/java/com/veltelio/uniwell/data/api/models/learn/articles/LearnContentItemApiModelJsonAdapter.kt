/*
 * Converts between JSON objects and LearnContentItemApiModel blocks, reading five known keys
 * through delegate adapters fetched once from the injected Moshi instance. fromJson stores each
 * key's value in a local, skips unknown keys, and builds the model once the object closes. toJson
 * writes all five keys in a fixed order. Only type is required, and innerBlocks lets a block
 * contain further blocks of the same model, so nesting is read to whatever depth the input has.
 */
package com.veltelio.uniwell.data.api.models.learn.articles

import com.veltelio.uniwell.data.learn.article.ArticleBlockJsonModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class LearnContentItemApiModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LearnContentItemApiModel>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson depend
     * on that position: media is 0 and innerBlocks is 4. Reordering the list without renumbering
     * the branches would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "media",
        "content",
        "type",
        "attributes",
        "innerBlocks"
    )

    private val mediaAdapter = moshi.adapter<Map<String, String>>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "media"
    )

    private val contentAdapter = moshi.adapter<String>(String::class.java, emptySet(), "content")

    private val typeAdapter =
        moshi.adapter<ArticleBlockJsonModel.ArticleBlockType>(ArticleBlockJsonModel.ArticleBlockType::class.java, emptySet(), "type")

    private val attributesAdapter =
        moshi.adapter<AttributesApiModel?>(AttributesApiModel::class.java, emptySet(), "attributes")

    /**
     * The element type is the model this adapter reads, so each nested block is parsed by the
     * Moshi adapter for LearnContentItemApiModel under the same rules.
     */
    private val innerBlocksAdapter =
        moshi.adapter<List<LearnContentItemApiModel>?>(
            Types.newParameterizedType(
                MutableList::class.java,
                LearnContentItemApiModel::class.java,
            ),
            emptySet(),
            "innerBlocks"
        )

    override fun fromJson(reader: JsonReader): LearnContentItemApiModel {
        var media: Map<String, String>? = null
        var content: String? = null
        var type: ArticleBlockJsonModel.ArticleBlockType? = null
        var attributes: AttributesApiModel? = null
        var innerBlocks: List<LearnContentItemApiModel>? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> media = mediaAdapter.fromJson(reader)
                1 -> content = contentAdapter.fromJson(reader)
                // type is the only field that rejects an explicit JSON null; a null media,
                // content, attributes or innerBlocks just leaves its local null.
                2 -> type = typeAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                3 -> attributes = attributesAdapter.fromJson(reader)
                4 -> innerBlocks = innerBlocksAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent type key is reported here, after the whole object has been consumed, which is
        // separate from the explicit-null error raised inside the loop.
        return LearnContentItemApiModel(
            media = media,
            content = content,
            type = type ?: throw missingProperty("type", "type", reader),
            attributes = attributes,
            innerBlocks = innerBlocks
        )
    }

    override fun toJson(writer: JsonWriter, value_: LearnContentItemApiModel?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media")
        mediaAdapter.toJson(writer, value_.media)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("innerBlocks")
        innerBlocksAdapter.toJson(writer, value_.innerBlocks)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("LearnContentItemApiModel").append(')')
    }
}
