/*
 * Reads and writes a single cause entry of ApiErrorModel as a JSON object with message and type
 * keys, both required. One String adapter serves both fields. fromJson collects keys in any order
 * before it constructs the cause.
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApiErrorModel_CauseApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiErrorModel.CauseApiModel>() {
  /**
   * selectName returns 0 for message and 1 for type, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun fromJson(reader: JsonReader): ApiErrorModel.CauseApiModel {
    var message: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key throws at once. A missing key throws only after
        // endObject.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiErrorModel.CauseApiModel(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * Keys are always written in the order message, then type, whatever order they were read in.
   */
  override fun toJson(writer: JsonWriter, value: ApiErrorModel.CauseApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiErrorModel.CauseApiModel)"
}
