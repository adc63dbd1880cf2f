/*
 * Converts StartConversationBodyApiModel to and from a JSON object with the fields message and
 * tipId. fromJson matches each name to its index in options. It reads message as a non-null string
 * and tipId as a nullable integer, and skips unknown fields. toJson writes both fields, in that
 * order.
 */
package com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StartConversationBodyApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<StartConversationBodyApiModel>() {
  /**
   * Indices 0 and 1 here select the when branches in fromJson, so this order must match them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "tipId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "tipId")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("StartConversationBodyApiModel").append(')') }

  override fun fromJson(reader: JsonReader): StartConversationBodyApiModel {
    var message: String? = null
    var tipId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
        // tipId may be JSON null or absent; either way it stays null without error.
        1 -> tipId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // message must have been seen with a non-null value; tipId needs no check because the
    // constructor accepts null.
    return StartConversationBodyApiModel(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        tipId = tipId
    )
  }

  override fun toJson(writer: JsonWriter, value: StartConversationBodyApiModel?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("tipId")
    nullableIntAdapter.toJson(writer, value.tipId)
    writer.endObject()
  }
}
