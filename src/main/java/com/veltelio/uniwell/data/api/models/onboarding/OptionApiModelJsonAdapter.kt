/*
 * Maps OptionApiModel to and from a JSON object with the string keys value and label. fromJson
 * stores both in nullable locals as keys arrive in any order and skips unknown keys. It checks for
 * missing keys only after endObject. toJson writes value first, then label.
 */
package com.veltelio.uniwell.data.api.models.onboarding

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptionApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<OptionApiModel>() {
  /**
   * Index 0 is value and index 1 is label, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "label")

  /**
   * One string adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "value")

  override fun fromJson(reader: JsonReader): OptionApiModel {
    var value: String? = null
    var label: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Error messages name the property value__, while the JSON key stays value.
        0 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are absent, the value check runs first and is the one reported.
    return OptionApiModel(
        value = value ?: throw Util.missingProperty("value__", "value", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OptionApiModel?) {
    // A null input throws instead of writing a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("label")
    stringAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("OptionApiModel").append(')') }
}
