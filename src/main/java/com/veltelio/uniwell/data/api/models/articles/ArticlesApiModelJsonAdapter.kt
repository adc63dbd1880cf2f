/*
 * Converts between JSON objects and ArticlesApiModel with Moshi: fromJson walks the object's keys,
 * passes the "articles" value to a list adapter for ArticleApiModel, skips every other key, and
 * then builds the model. toJson writes that same single key back.
 */
package com.veltelio.uniwell.data.api.models.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class ArticlesApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ArticlesApiModel>() {

    /**
     * selectName matches each key against this pre-encoded list and returns its index, 0 for
     * "articles" or -1 for any other key.
     */
    private val options = JsonReader.Options.of("articles")
    /**
     * Each list element goes through whatever adapter Moshi resolves for ArticleApiModel; the last
     * argument only labels lookup errors.
     */
    private val articlesAdapter = moshi.adapter<List<ArticleApiModel>>(Types.newParameterizedType(List::class.java,
            ArticleApiModel::class.java), emptySet(), "articles")

    override fun fromJson(reader: JsonReader): ArticlesApiModel {
        var articles: List<ArticleApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for the list throws here instead of leaving the field
                // unset.
                0 -> articles = articlesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articles", "articles",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves articles null and throws, while an empty array yields an empty
        // list.
        return ArticlesApiModel(
                articles ?: throw Util.missingProperty("articles", "articles", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ArticlesApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("articles")
        articlesAdapter.toJson(writer, value.articles)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticlesApiModel)"
}
