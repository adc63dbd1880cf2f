package com.veltelio.uniwell.data.article

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import i.i.a.e.b.b
import i.m.a.m_2
import i.m.a.p_2
import i.m.a.t
import i.m.a.x

/**
 * Reads and writes a JSON object whose keys match the names in options; unknown keys are skipped.
 */
class ArticleContentJsonModelJsonAdapter(moshi: x) : m_2<ArticleContentJsonModel>() {
    val options: p_2.a = p_2.a.a("type", "text", "assets",
        "attributes")

    val typeAdapter: m_2<ArticleContentJsonModel.Type> =
        moshi.d(ArticleContentJsonModel.Type::class.java, emptySet(), "type")

    val textAdapter: m_2<String> = moshi.d(String::class.java, emptySet(), "text")

    val assetsAdapter: m_2<Map<String, AssetApiModel>> =
        moshi.d(b.K1(Map::class.java, String::class.java, AssetApiModel::class.java), emptySet(),
            "assets")

    val attributesAdapter: m_2<ArticleContentJsonModel.Attributes?> =
        moshi.d(ArticleContentJsonModel.Attributes::class.java, emptySet(), "attributes")

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ArticleContentJsonModel").append(')')
    }

    /**
     * type, text and assets start null so the end check can tell an absent key from a read one.
     */
    override fun a(reader: p_2): ArticleContentJsonModel {
        var type: ArticleContentJsonModel.Type? = null
        var text: String? = null
        var assets: Map<String, AssetApiModel>? = null
        var attributes: ArticleContentJsonModel.Attributes? = null

        reader.b()
        while (reader.h()) {
            when (reader.A(options)) {
                // An explicit JSON null for a required field throws here, before the object is
                // finished.
                0 -> type = typeAdapter.a(reader) ?: throw i.m.a.a0.b.k("type", "type", reader)
                1 -> text = textAdapter.a(reader) ?: throw i.m.a.a0.b.k("text", "text", reader)
                2 -> assets =
                    assetsAdapter.a(reader) ?: throw i.m.a.a0.b.k("assets", "assets", reader)
                // attributes may be null or absent; either way it stays null.
                3 -> attributes = attributesAdapter.a(reader)
                // Unknown property: skip its name and value.
                -1 -> {
                    reader.D()
                    reader.E()
                }
            }
        }
        // A required key never seen throws only after the whole object has been read.
        reader.f()
        return ArticleContentJsonModel(
            type = type ?: throw i.m.a.a0.b.e("type", "type", reader),
            text = text ?: throw i.m.a.a0.b.e("text", "text", reader),
            assets = assets ?: throw i.m.a.a0.b.e("assets", "assets", reader),
            attributes = attributes
        )
    }

    /**
     * attributes is always written, so a null value is passed to its adapter rather than omitted.
     */
    override fun d(writer: t, value: ArticleContentJsonModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        writer.j("type")
        typeAdapter.d(writer, value.type)
        writer.j("text")
        textAdapter.d(writer, value.text)
        writer.j("assets")
        assetsAdapter.d(writer, value.assets)
        writer.j("attributes")
        attributesAdapter.d(writer, value.attributes)
        writer.g()
    }
}
