/*
 * Converts ArticlesApiModel to and from a JSON object whose single required key, "articles", holds
 * an array. Each element is handled by the ArticleApiModel adapter that Moshi resolves. Other keys
 * are skipped on read, and a null or missing array throws.
 */
package com.veltelio.uniwell.data.api.models.learn.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticlesApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticlesApiModel>() {
    private val options: Options = Options.of("articles")

    /**
     * Built from List<ArticleApiModel> with Types.newParameterizedType so that Moshi receives the
     * element type, which a plain List class would lose to erasure.
     */
    private val articlesAdapter: JsonAdapter<List<ArticleApiModel>> = moshi.adapter<List<ArticleApiModel>>(
        Types.newParameterizedType(
            List::class.java,
            ArticleApiModel::class.java
        ), emptySet(), "articles"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ArticlesApiModel)"

    override fun fromJson(reader: JsonReader): ArticlesApiModel {
        var articles: List<ArticleApiModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only JSON null is rejected
                // here.
                0 -> articles = articlesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("articles", "articles", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArticlesApiModel(
            articles = articles ?: throw Util.missingProperty("articles", "articles", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ArticlesApiModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articles")
        articlesAdapter.toJson(writer, value_.articles)
        writer.endObject()
    }
}
