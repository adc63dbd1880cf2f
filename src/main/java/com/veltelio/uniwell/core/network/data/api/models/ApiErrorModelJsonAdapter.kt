/*
 * Reads and writes ApiErrorModel as a JSON object with the keys code, message and errors. fromJson
 * reads the object one key at a time. It passes each known value to the adapter for its type,
 * skips any other key, and then builds the model from what it found. All three properties are
 * nullable, so a missing key or a JSON null leaves that property null instead of failing.
 */
package com.veltelio.uniwell.core.network.data.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused", "ClassName")
public class ApiErrorModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiErrorModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "errors")

  /**
   * Uses the boxed Integer type so that the result may be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * Builds Map<String, CauseApiModel> as a runtime type because Kotlin generics are erased, and
   * the map adapter needs the value type to read each cause.
   */
  private val nullableMapOfStringNullableCauseApiModelAdapter:
    JsonAdapter<Map<String, ApiErrorModel.CauseApiModel>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java,
        ApiErrorModel.CauseApiModel::class.java),
      emptySet(), "errors")

  public override fun fromJson(reader: JsonReader): ApiErrorModel {
    var code: Int? = null
    var message: String? = null
    var errors: Map<String, ApiErrorModel.CauseApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 code, 1 message, 2 errors) or -1 for any
      // other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> code = nullableIntAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> errors = nullableMapOfStringNullableCauseApiModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ApiErrorModel(
      code = code,
      message = message,
      errors = errors
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ApiErrorModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("errors")
    nullableMapOfStringNullableCauseApiModelAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ApiErrorModel").append(')') }
}
