/*
 * Converts the age-input settings object, three required integers under min, max and default, to
 * and from JSON. fromJson collects each value through one shared Int adapter, skips unknown keys,
 * and builds the model only when all three were found; toJson writes them back in the same order.
 */
package com.veltelio.uniwell.feature.monetization.api.model.bottomContent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MonetizationBottomContentApiModel_BottomInputAgeApiModel_BottomAgeInputSettingsApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationBottomContentApiModel.BottomInputAgeApiModel.BottomAgeInputSettingsApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("min", "max", "default")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "min")

  override fun fromJson(reader: JsonReader):
      MonetizationBottomContentApiModel.BottomInputAgeApiModel.BottomAgeInputSettingsApiModel {
    // Boxed nullables let a missing key be told apart from a zero value.
    var min: Int? = null
    var max: Int? = null
    var default: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here; values are taken as read, and no relation between min, max and
        // default is checked.
        0 -> min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min", reader)
        1 -> max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max", reader)
        2 -> default = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object throws Util.missingProperty naming that key; there are no
    // defaults, so no mask or reflective constructor is involved.
    return MonetizationBottomContentApiModel.BottomInputAgeApiModel.BottomAgeInputSettingsApiModel(
        min = min ?: throw Util.missingProperty("min", "min", reader),
        max = max ?: throw Util.missingProperty("max", "max", reader),
        default = default ?: throw Util.missingProperty("default", "default", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: MonetizationBottomContentApiModel.BottomInputAgeApiModel.BottomAgeInputSettingsApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    intAdapter.toJson(writer, value_.min)
    writer.name("max")
    intAdapter.toJson(writer, value_.max)
    writer.name("default")
    intAdapter.toJson(writer, value_.default)
    writer.endObject()
  }

  /**
   * 109 = 21 prefix characters + 87 for the nested type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(109) {
      append("GeneratedJsonAdapter(").append("MonetizationBottomContentApiModel.BottomInputAgeApiModel.BottomAgeInputSettingsApiModel").append(')') }
}
