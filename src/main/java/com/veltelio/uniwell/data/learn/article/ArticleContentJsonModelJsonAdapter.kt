/*
 * Converts ArticleContentJsonModel to and from JSON, using one adapter per property that is
 * fetched from Moshi once, at construction. fromJson reads the object's keys in any order into
 * nullable locals and skips keys it does not know. It builds the model only after the object
 * closes, so a required value that is null or absent throws. toJson writes the four keys in a
 * fixed order: type, text, assets, attributes.
 */
package com.veltelio.uniwell.data.learn.article

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.veltelio.uniwell.data.learn.article.ArticleContentJsonModel.ContentType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class ArticleContentJsonModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleContentJsonModel>() {
    /**
     * selectName returns an index into this list, so the order here must match the 0–3 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text", "assets",
        "attributes")

    private val typeAdapter: JsonAdapter<ContentType> = moshi.adapter(ContentType::class.java,
        emptySet(), "type")

    private val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "text")

    /**
     * The map type is generic, so it is built with Types.newParameterizedType. This gets an
     * adapter for Map<String, AssetApiModel> as a whole rather than for a raw Map.
     */
    private val assetsAdapter: JsonAdapter<Map<String, AssetApiModel>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        AssetApiModel::class.java), emptySet(), "assets")

    private val attributesAdapter: JsonAdapter<ArticleContentJsonModel.Attributes> =
        moshi.adapter(ArticleContentJsonModel.Attributes::class.java, emptySet(), "attributes")

    public override fun fromJson(reader: JsonReader): ArticleContentJsonModel {
        var type: ContentType? = null
        var text: String? = null
        var assets: Map<String, AssetApiModel>? = null
        var attributes: ArticleContentJsonModel.Attributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                1 -> text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
                    reader)
                2 -> assets = assetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assets",
                    "assets", reader)
                // attributes is the only optional property, and a null result here is stored as-is
                // instead of throwing.
                3 -> attributes = attributesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked only here, after the whole object has been read. For
        // example, {"type":"Text","text":"a"} reaches this point with assets still null, so the
        // call throws missingProperty for "assets".
        return ArticleContentJsonModel(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            assets = assets ?: throw Util.missingProperty("assets", "assets", reader),
            attributes = attributes
        )
    }

    public override fun toJson(writer: JsonWriter, value: ArticleContentJsonModel?) {
        // This adapter does not accept a null model; callers that need to write null must wrap it
        // with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("assets")
        assetsAdapter.toJson(writer, value.assets)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("ArticleContentJsonModel").append(')') }
}
