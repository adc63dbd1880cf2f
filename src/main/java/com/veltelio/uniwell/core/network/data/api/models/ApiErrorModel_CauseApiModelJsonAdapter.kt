/*
 * Reads and writes a single error cause as a JSON object with the string keys message and type.
 * Both keys are required. A JSON null fails at once and reports the property name and reader path,
 * while a key that never appears fails only after the object closes. Unknown keys are skipped.
 */
package com.veltelio.uniwell.core.network.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ApiErrorModel_CauseApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiErrorModel.CauseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "type")

  /**
   * One non-null String adapter serves both properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

  public override fun fromJson(reader: JsonReader): ApiErrorModel.CauseApiModel {
    var message: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
        }
        1 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after endObject, so for an object holding only message the
    // reader moves past the closing brace before missingProperty reports type.
    return ApiErrorModel.CauseApiModel(
      message = message ?: throw Util.missingProperty("message", "message", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiErrorModel.CauseApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }

  /**
   * The capacity 49 is the exact length of GeneratedJsonAdapter(ApiErrorModel.CauseApiModel): 21 +
   * 27 + 1.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ApiErrorModel.CauseApiModel").append(')') }
}
