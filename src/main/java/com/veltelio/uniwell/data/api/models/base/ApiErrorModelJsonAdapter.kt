/*
 * Converts ApiErrorModel to and from JSON with adapters taken once from the supplied Moshi
 * instance. fromJson reads keys in any order into local nullables and then builds the model.
 * toJson writes all three keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiErrorModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ApiErrorModel>() {
  /**
   * selectName returns 0, 1 and 2 in this list's order, so reordering it means reordering the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "errors")

  private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val errorsAdapter: JsonAdapter<Map<String, ApiErrorModel.CauseApiModel>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      ApiErrorModel.CauseApiModel::class.java), emptySet(), "errors")

  override fun fromJson(reader: JsonReader): ApiErrorModel {
    var code: Int? = null
    var message: String? = null
    var errors: Map<String, ApiErrorModel.CauseApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. Any key outside the options, such as "extra",
      // gives -1 and is skipped together with its value.
      when (reader.selectName(options)) {
        0 -> code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> message = messageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // Unlike code and message, errors becomes null whether it is absent or given as an
        // explicit null.
        2 -> errors = errorsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, after the whole object is consumed. For example,
    // {"message":"x"} fails on code.
    return ApiErrorModel(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        errors = errors
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiErrorModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("message")
    messageAdapter.toJson(writer, value.message)
    writer.name("errors")
    errorsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ApiErrorModel)"
}
