/*
 * Converts LearnContentItemApiModel to and from a JSON object with the keys assets, content, type
 * and attributes. Each field gets its own adapter from Moshi: a parameterized map adapter, a list
 * adapter, the enum adapter and the nested Attributes adapter. fromJson enforces that content and
 * type are present and non-null. assets and attributes may be missing or null. No parameter has a
 * default, so the constructor is always called directly.
 */
package com.veltelio.uniwell.data.api.models.learn

import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LearnContentItemApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LearnContentItemApiModel>() {
  /**
   * These positions map to the indices 0 to 3 matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("assets", "content", "type",
      "attributes")

  /**
   * Types.newParameterizedType builds the Map<String, AssetApiModel> type so that Moshi can
   * resolve an adapter for the map's values.
   */
  private val nullableMapOfStringAssetApiModelAdapter:
      JsonAdapter<Map<String, AssetApiModel>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      AssetApiModel::class.java), emptySet(), "assets")

  /**
   * Elements of content are typed Any, so each item decodes to whatever plain value this Moshi
   * instance yields for Any.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "content")

  /**
   * How type strings map to ContentType constants depends on the adapter Moshi returns for the
   * enum class.
   */
  private val contentTypeAdapter: JsonAdapter<LearnContentItemApiModel.ContentType> =
      moshi.adapter(LearnContentItemApiModel.ContentType::class.java, emptySet(), "type")

  private val nullableAttributesAdapter: JsonAdapter<LearnContentItemApiModel.Attributes?> =
      moshi.adapter(LearnContentItemApiModel.Attributes::class.java, emptySet(), "attributes")

  public override fun fromJson(reader: JsonReader): LearnContentItemApiModel {
    var assets: Map<String, AssetApiModel>? = null
    var content: List<Any>? = null
    var type: LearnContentItemApiModel.ContentType? = null
    var attributes: LearnContentItemApiModel.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // assets is nullable, so both a JSON null and an absent key leave it null without an
        // error.
        0 -> assets = nullableMapOfStringAssetApiModelAdapter.fromJson(reader)
        1 -> {
          // A JSON null for content throws here, whereas an absent content key is reported later
          // by missingProperty.
          content = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
              "content", reader)
        }
        2 -> {
          // A JSON null for type throws here too. Unknown enum strings are handled by
          // contentTypeAdapter itself.
          type = contentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        // Delegates to LearnContentItemApiModel_AttributesJsonAdapter's logic through the adapter
        // Moshi resolved, and accepts null.
        3 -> attributes = nullableAttributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so when both required keys are absent the error names content
    // rather than type.
    return LearnContentItemApiModel(
        assets = assets,
        content = content ?: throw Util.missingProperty("content", "content", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        attributes = attributes
    )
  }

  /**
   * All four keys are always written in a fixed order, with null assets or attributes handed to
   * their adapters unchanged.
   */
  public override fun toJson(writer: JsonWriter, value: LearnContentItemApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("assets")
    nullableMapOfStringAssetApiModelAdapter.toJson(writer, value.assets)
    writer.name("content")
    listOfAnyAdapter.toJson(writer, value.content)
    writer.name("type")
    contentTypeAdapter.toJson(writer, value.type)
    writer.name("attributes")
    nullableAttributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  /**
   * The 45-character result fits the initial capacity of 49.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("LearnContentItemApiModel").append(')') }
}
