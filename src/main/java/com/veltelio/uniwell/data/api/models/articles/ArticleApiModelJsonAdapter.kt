/*
 * Converts ArticleApiModel to and from JSON with Moshi, using one nested adapter per field type,
 * each fetched once when the adapter is built. fromJson accepts the object's keys in any order and
 * stores each value in a nullable local. Only after the closing brace does it check that every
 * required field arrived. toJson writes the fields back under the same wire names in a fixed
 * order. Of all the fields, only body may be missing or null on input.
 */
package com.veltelio.uniwell.data.api.models.articles

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ArticleApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleApiModel>() {
  /**
   * The position of each name here is the index selectName returns, so headline gives 1 and lands
   * in title. If the order changes, the branches of the when in fromJson must change to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "headline", "publishedAt",
      "category", "body", "assets", "progress")

  /**
   * A single String adapter serves id, headline and publishedAt.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val categoryAdapter: JsonAdapter<CategoryApiModel> =
      moshi.adapter(CategoryApiModel::class.java, emptySet(), "category")

  private val bodyAdapter: JsonAdapter<List<ArticleContentItemApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ArticleContentItemApiModel::class.java), emptySet(), "details")

  private val assetsAdapter: JsonAdapter<Map<String, AssetApiModel>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      AssetApiModel::class.java), emptySet(), "assets")

  private val progressAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "progress")

  /**
   * The locals start as null so that two failures can be told apart: a missing key is caught after
   * the loop by missingProperty, and an explicit JSON null is caught in its branch by
   * unexpectedNull.
   */
  public override fun fromJson(reader: JsonReader): ArticleApiModel {
    var id: String? = null
    var title: String? = null
    var date: String? = null
    var category: CategoryApiModel? = null
    var body: List<ArticleContentItemApiModel>? = null
    var assets: Map<String, AssetApiModel>? = null
    var progress: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unknown key gives -1. Both its name and its value must be consumed, or the reader would
      // not sit on the next key for the following hasNext.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "headline", reader)
        2 -> date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "publishedAt", reader)
        3 -> category = categoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("category",
            "category", reader)
        // Body has no null check because the model allows null, so an explicit null and a missing
        // key both leave it null.
        4 -> body = bodyAdapter.fromJson(reader)
        5 -> assets = assetsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assets", "assets", reader)
        6 -> progress = progressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The required-field checks run only after the object has been read. A duplicate key is not an
    // error: the later value simply overwrites the earlier one.
    reader.endObject()
    return ArticleApiModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "headline", reader),
        date = date ?: throw Util.missingProperty("date", "publishedAt", reader),
        category = category ?: throw Util.missingProperty("category", "category", reader),
        body = body,
        assets = assets ?: throw Util.missingProperty("assets", "assets", reader),
        progress = progress ?: throw Util.missingProperty("progress", "progress", reader)
    )
  }

  /**
   * A null article throws instead of being written as JSON null. Otherwise the wire names match
   * the ones fromJson reads, so the output can be read back by this adapter.
   */
  public override fun toJson(writer: JsonWriter, value_: ArticleApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("headline")
    stringAdapter.toJson(writer, value_.title)
    writer.name("publishedAt")
    stringAdapter.toJson(writer, value_.date)
    writer.name("category")
    categoryAdapter.toJson(writer, value_.category)
    writer.name("body")
    bodyAdapter.toJson(writer, value_.body)
    writer.name("assets")
    assetsAdapter.toJson(writer, value_.assets)
    writer.name("progress")
    progressAdapter.toJson(writer, value_.progress)
    writer.endObject()
  }

  /**
   * The capacity passed to buildString is only a size hint. The result is the text
   * GeneratedJsonAdapter(ArticleApiModel).
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ArticleApiModel").append(')') }
}
