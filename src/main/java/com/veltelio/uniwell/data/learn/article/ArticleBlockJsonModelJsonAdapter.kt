/*
 * Reads and writes ArticleBlockJsonModel as a JSON object with the keys type, image_url,
 * attributes and content, and each value has its own Moshi adapter built once. fromJson gathers
 * the values into locals and records in a bit mask whether content appeared. It then builds the
 * model through the primary constructor, or through a reflectively found default-argument
 * constructor when content is absent. That constructor is cached in a field. toJson always writes
 * all four keys in the same fixed order.
 */
package com.veltelio.uniwell.data.learn.article

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.veltelio.uniwell.data.api.models.learn.articles.AttributesApiModel

import java.lang.reflect.Constructor

class ArticleBlockJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleBlockJsonModel>() {
    /**
     * The indices are the cases in fromJson: 0 type, 1 image_url, 2 attributes, 3 content, and the
     * JSON key content fills the innerBlocks property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "image_url", "attributes",
        "content")
    private val typeAdapter: JsonAdapter<ArticleBlockJsonModel.ArticleBlockType> =
        moshi.adapter(ArticleBlockJsonModel.ArticleBlockType::class.java, emptySet(), "type")
    private val imageUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "imageUrl")
    private val attributesAdapter: JsonAdapter<AttributesApiModel> =
        moshi.adapter(AttributesApiModel::class.java, emptySet(), "attributes")
    private val innerBlocksAdapter: JsonAdapter<List<ArticleBlockContentJsonModel>> =
        moshi.adapter(newParameterizedType(List::class.java,
            ArticleBlockContentJsonModel::class.java), emptySet(), "innerBlocks")
    /**
     * Holds the default-argument constructor after its first lookup; if two threads race, each
     * only repeats the same lookup.
     */
    @Volatile
    private var constructor: Constructor<ArticleBlockJsonModel>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ArticleBlockJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ArticleBlockJsonModel {
        var type: ArticleBlockJsonModel.ArticleBlockType? = null
        var imageUrl: String? = null
        var attributes: AttributesApiModel? = null
        var innerBlocks: List<ArticleBlockContentJsonModel>? = null
        // Only "content" has a default value; its cleared bit marks it as present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present but null type fails here, while a missing type fails only after
                    // the object is closed.
                    type  = typeAdapter.fromJson(reader)
                        ?: throw unexpectedNull("type", "type", reader)
                }
                1 -> {
                    imageUrl = imageUrlAdapter.fromJson(reader)
                }
                // attributes and image_url accept null and stay null when absent, so they need no
                // mask bit.
                2 -> attributes = attributesAdapter.fromJson(reader)
                3 -> {
                    innerBlocks = innerBlocksAdapter.fromJson(reader)
                    // Clearing bit 3 (value 8) turns the starting -1 into -9, the 0xfffffff7
                    // tested below.
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This holds only when content was read. For example, an object with type and content
        // gives -9 and uses the plain constructor, while an object with only type leaves -1 and
        // takes the reflective branch.
        if (mask == 0xfffffff7.toInt()) {
            return ArticleBlockJsonModel(
                type = type ?: throw missingProperty("type", "type", reader),
                imageUrl = imageUrl,
                attributes = attributes,
                innerBlocks = innerBlocks
            )
        } else {
            // Kotlin's synthetic constructor takes the normal parameters plus an Int mask and a
            // marker. A set bit makes it use that parameter's declared default, and bits for
            // parameters without defaults are ignored.
            val localConstructor: Constructor<ArticleBlockJsonModel> = this.constructor ?:
            ArticleBlockJsonModel::class.java.getDeclaredConstructor(ArticleBlockJsonModel.ArticleBlockType::class.java,
                String::class.java, AttributesApiModel::class.java, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructor = it }
            // With mask -1, innerBlocks gets its default even though null is passed. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                type ?: throw missingProperty("type", "type", reader),
                imageUrl,
                attributes,
                innerBlocks,
                mask,
                null
            )
        }
    }

    /**
     * Null image_url or attributes values still go to their adapters, and the writer's null
     * handling decides whether those keys appear.
     */
    override fun toJson(writer: JsonWriter, value_: ArticleBlockJsonModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value_.imageUrl)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("content")
        innerBlocksAdapter.toJson(writer, value_.innerBlocks)
        writer.endObject()
    }
}
