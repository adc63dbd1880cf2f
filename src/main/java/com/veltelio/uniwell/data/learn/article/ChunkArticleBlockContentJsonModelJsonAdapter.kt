/*
 * Converts ChunkArticleBlockContentJsonModel to and from a JSON object with the keys text, type,
 * image_url and attributes, each handled by its own Moshi adapter. fromJson reads the values into
 * locals and clears one mask bit per key it sees. When all four keys are seen, it calls the
 * primary constructor directly. Otherwise it calls a reflectively found default-argument
 * constructor, cached in a field, so the missing properties take their declared defaults. toJson
 * writes all four keys in a fixed order.
 */
package com.veltelio.uniwell.data.learn.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

import com.veltelio.uniwell.data.api.models.learn.articles.AttributesApiModel

import java.lang.reflect.Constructor

class ChunkArticleBlockContentJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChunkArticleBlockContentJsonModel>() {
    /**
     * Options indices map to mask bits: 0 text, 1 type, 2 image_url, 3 attributes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "type", "image_url",
        "attributes")
    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")
    private val typesAdapter: JsonAdapter<List<ArticleBlockJsonModel.ArticleBlockType>> =
        moshi.adapter(newParameterizedType(List::class.java,
            ArticleBlockJsonModel.ArticleBlockType::class.java), emptySet(), "type")
    private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "imageUrl")
    private val attributesAdapter: JsonAdapter<AttributesApiModel> =
        moshi.adapter(AttributesApiModel::class.java, emptySet(), "attributes")
    /**
     * Caches the default-argument constructor after its first reflective lookup, so later parses
     * skip getDeclaredConstructor.
     */
    @Volatile
    private var constructor: Constructor<ChunkArticleBlockContentJsonModel>? = null

    override fun toString(): String = buildString(55) {
        append("GeneratedJsonAdapter(").append("ChunkArticleBlockContentJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ChunkArticleBlockContentJsonModel {
        var text: String? = null
        var types: List<ArticleBlockJsonModel.ArticleBlockType>? = null
        var imageUrl: String? = null
        var attributes: AttributesApiModel? = null
        // Every property has a default value; a cleared bit marks a property read from the JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null text throws, because unlike an absent key it cannot fall
                    // back to the default.
                    text = textAdapter.fromJson(reader)
                        ?: throw unexpectedNull("text", "text", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    // A null type list fails the same way, while an empty array is accepted.
                    types  = typesAdapter.fromJson(reader)
                        ?: throw unexpectedNull("type", "type", reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    // An explicit null image_url still clears bit 2, so the stored null replaces
                    // the default, which is null as well.
                    imageUrl = imageUrlAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading all four keys clears bits 0 to 3, leaving 0xfffffff0 (-16). If text is missing,
        // bit 0 stays set, the mask is -15, and the else branch runs.
        if (mask == 0xfffffff0.toInt()) {
            // These casts cannot fail, because bits 0 and 1 are cleared only after a non-null
            // value was stored.
            return ChunkArticleBlockContentJsonModel(
                text = text as String,
                type = types as List<ArticleBlockJsonModel.ArticleBlockType>,
                imageUrl = imageUrl,
                attributes = attributes,
            )
        } else {
            // The synthetic constructor takes the four parameters plus the Int mask and a marker,
            // and each set bit swaps in that parameter's default.
            val localConstructor: Constructor<ChunkArticleBlockContentJsonModel> =
                this.constructor ?: ChunkArticleBlockContentJsonModel::class.java.getDeclaredConstructor(String::class.java,
                List::class.java, String::class.java, AttributesApiModel::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            // With mask -15, text arrives as null and is replaced by the default "", while the
            // other three keep the values read. The final null fills the marker.
            return localConstructor.newInstance(
                text,
                types,
                imageUrl,
                attributes,
                mask,
                null
            )
        }
    }

    /**
     * All four keys are written even when image_url or attributes is null, and the sub-adapters
     * and writer settings decide how nulls appear.
     */
    override fun toJson(writer: JsonWriter, value_: ChunkArticleBlockContentJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("type")
        typesAdapter.toJson(writer, value_.type)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
