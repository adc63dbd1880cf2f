/*
 * Reads and writes LearnApiModel as a JSON object with a single articles array. The list itself is
 * handled by a Moshi list adapter for ArticleApiModel. fromJson walks every key of the object,
 * keeps the articles value and skips all others. It builds the model only after the closing brace
 * is consumed. toJson writes the same single key back.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.veltelio.uniwell.data.api.models.articles.ArticleApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LearnApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LearnApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("articles")

  private val articlesAdapter: JsonAdapter<List<ArticleApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ArticleApiModel::class.java),
      emptySet(), "articles")

  override fun fromJson(reader: JsonReader): LearnApiModel {
    var articles: List<ArticleApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options (0 for articles) or -1 for any other key; a
      // repeated articles key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> articles = articlesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("articles", "articles", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent articles key fails here, while an explicit null already failed when it was read.
    return LearnApiModel(
        articles = articles ?: throw Util.missingProperty("articles", "articles", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LearnApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("articles")
    articlesAdapter.toJson(writer, value.articles)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("LearnApiModel").append(')') }
}
