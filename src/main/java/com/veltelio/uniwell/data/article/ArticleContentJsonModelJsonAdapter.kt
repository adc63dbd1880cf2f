/*
 * Converts ArticleContentJsonModel to and from JSON by handing each property to a Moshi adapter
 * that is looked up once in the constructor and reused on every call. Reading walks the object's
 * keys through a fixed options table and keeps the last value seen for each key. Only after the
 * closing brace does it check that type, text and assets were present; attributes may stay null.
 * Writing emits all four keys in a fixed order.
 */
package com.veltelio.uniwell.data.article

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ArticleContentJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleContentJsonModel>() {
    /**
     * selectName returns a position in this list, so the order here must match the 0 to 3 branches
     * in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("type", "text", "assets",
        "attributes")

    val typeAdapter: JsonAdapter<ArticleContentJsonModel.Type> =
        moshi.adapter(ArticleContentJsonModel.Type::class.java, emptySet(), "type")

    val textAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    val assetsAdapter: JsonAdapter<Map<String, AssetApiModel>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, AssetApiModel::class.java), emptySet(),
            "assets")

    /**
     * Declared nullable because attributes is the one optional property, and its parsed result is
     * stored without a null check.
     */
    val attributesAdapter: JsonAdapter<ArticleContentJsonModel.Attributes?> =
        moshi.adapter(ArticleContentJsonModel.Attributes::class.java, emptySet(), "attributes")

    /**
     * The capacity argument is only a sizing hint; the returned text never changes.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ArticleContentJsonModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ArticleContentJsonModel {
        var type: ArticleContentJsonModel.Type? = null
        var text: String? = null
        var assets: Map<String, AssetApiModel>? = null
        var attributes: ArticleContentJsonModel.Attributes? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for type, text or assets fails at once with
                // unexpectedNull, while a key that never appears fails later with missingProperty.
                0 -> type = typeAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("type", "type", reader)
                1 -> text = textAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("text", "text", reader)
                2 -> assets =
                    assetsAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull("assets", "assets", reader)
                3 -> attributes = attributesAdapter.fromJson(reader)
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"type":"Text","text":"hi","assets":{}} gives attributes null, and dropping
        // "text" from it throws missingProperty for text.
        return ArticleContentJsonModel(
            type = type ?: throw com.squareup.moshi.internal.Util.missingProperty("type", "type", reader),
            text = text ?: throw com.squareup.moshi.internal.Util.missingProperty("text", "text", reader),
            assets = assets ?: throw com.squareup.moshi.internal.Util.missingProperty("assets", "assets", reader),
            attributes = attributes
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticleContentJsonModel?) {
        // A null value cannot be written here, so callers must wrap the adapter with nullSafe() to
        // emit JSON null.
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
}
