/*
 * Converts the height-input settings object to and from JSON: two required sub-objects, metric and
 * imperial, each read and written by its own adapter for a different model type. fromJson accepts
 * the keys in any order, skips unknown ones, and constructs the model only after the object is
 * closed; toJson writes metric then imperial.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MonetizationBottomContentApiModel_BottomInputHeightApiModel_BottomHeightInputSettingsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsApiModel>() {
  /**
   * Index 0 is metric and 1 is imperial, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("metric", "imperial")

  private val metricAdapter:
      JsonAdapter<MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsItemApiModel>
      = moshi.adapter(MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsItemApiModel::class.java,
      emptySet(), "metric")

  private val imperialAdapter:
      JsonAdapter<MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsImperialApiModel>
      = moshi.adapter(MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsImperialApiModel::class.java,
      emptySet(), "imperial")

  override fun fromJson(reader: JsonReader):
      MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsApiModel {
    var metric:
        MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsItemApiModel?
        = null
    var imperial:
        MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsImperialApiModel?
        = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once; a repeated key overwrites the earlier value.
        0 -> metric = metricAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metric", "metric",
            reader)
        1 -> imperial = imperialAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imperial",
            "imperial", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both blocks are required with no defaults, so an absent key throws Util.missingProperty and
    // no mask is kept.
    return MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsApiModel(
        metric = metric ?: throw Util.missingProperty("metric", "metric", reader),
        imperial = imperial ?: throw Util.missingProperty("imperial", "imperial", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsApiModel?) {
    // Writing a null model throws; nullable values go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("metric")
    metricAdapter.toJson(writer, value_.metric)
    writer.name("imperial")
    imperialAdapter.toJson(writer, value_.imperial)
    writer.endObject()
  }

  /**
   * 115 = 21 prefix characters + 93 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(115) {
      append("GeneratedJsonAdapter(").append("MonetizationBottomContentApiModel.BottomInputHeightApiModel.BottomHeightInputSettingsApiModel").append(')') }
}
