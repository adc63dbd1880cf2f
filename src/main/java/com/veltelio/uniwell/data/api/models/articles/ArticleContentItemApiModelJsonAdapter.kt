/*
 * Reads and writes ArticleContentItemApiModel with Moshi, using one nested adapter per field that
 * is fetched once when the adapter is built. fromJson collects keys into nullable locals in
 * whatever order they arrive and skips unknown keys. After the closing brace it builds the item,
 * requiring content and type and leaving assets and attributes null when they are absent. toJson
 * emits all four keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.articles

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ArticleContentItemApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleContentItemApiModel>() {
  /**
   * This order drives the when in fromJson: assets is 0, content is 1, type is 2 and attributes is
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assets", "content", "type",
      "attributes")

  private val assetsAdapter: JsonAdapter<Map<String, AssetApiModel>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      AssetApiModel::class.java), emptySet(), "assets")

  private val contentAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "content")

  /**
   * The ItemType adapter is obtained from Moshi by class, so the mapping from a type string to a
   * constant is decided by that adapter, not in this file.
   */
  private val typeAdapter: JsonAdapter<ArticleContentItemApiModel.ItemType> =
      moshi.adapter(ArticleContentItemApiModel.ItemType::class.java, emptySet(), "type")

  private val attributesAdapter: JsonAdapter<ArticleContentItemApiModel.Attributes> =
      moshi.adapter(ArticleContentItemApiModel.Attributes::class.java, emptySet(), "attributes")

  public override fun fromJson(reader: JsonReader): ArticleContentItemApiModel {
    var assets: Map<String, AssetApiModel>? = null
    var content: List<String>? = null
    var type: ArticleContentItemApiModel.ItemType? = null
    var attributes: ArticleContentItemApiModel.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Assets and attributes are nullable in the model, so a null or missing value for either
        // is accepted without a check.
        0 -> assets = assetsAdapter.fromJson(reader)
        1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        // An explicit null for type fails here at once, while a missing type fails later through
        // missingProperty.
        2 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        3 -> attributes = attributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Each branch simply reassigns its local, so with a duplicate key the last value wins.
    reader.endObject()
    return ArticleContentItemApiModel(
        assets = assets,
        content = content ?: throw Util.missingProperty("content", "content", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        attributes = attributes
    )
  }

  /**
   * Assets and attributes may be null and are passed to their adapters as they are. Only the item
   * itself is refused when null.
   */
  public override fun toJson(writer: JsonWriter, value_: ArticleContentItemApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assets")
    assetsAdapter.toJson(writer, value_.assets)
    writer.name("content")
    contentAdapter.toJson(writer, value_.content)
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ArticleContentItemApiModel").append(')') }
}
