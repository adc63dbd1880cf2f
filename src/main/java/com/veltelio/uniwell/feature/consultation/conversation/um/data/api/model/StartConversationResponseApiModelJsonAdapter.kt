/*
 * Converts StartConversationResponseApiModel to and from a JSON object with one string field,
 * conversationId. fromJson walks the object's fields, keeps conversationId and skips every other
 * field. It builds the model once the object is closed. toJson writes the single field back.
 */
package com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class StartConversationResponseApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<StartConversationResponseApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("conversationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "conversationId")

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("StartConversationResponseApiModel").append(')') }

  override fun fromJson(reader: JsonReader): StartConversationResponseApiModel {
    var conversationId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null value is rejected here, which is a different error from the
        // missing-field error raised after the loop.
        0 -> conversationId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("conversationId", "conversationId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"conversationId":"abc","extra":1} yields conversationId abc, while {"extra":1}
    // throws because the field never appeared.
    return StartConversationResponseApiModel(
        conversationId = conversationId ?: throw Util.missingProperty("conversationId", "conversationId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StartConversationResponseApiModel?) {
    // A null input is refused rather than written as JSON null.
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("conversationId")
    stringAdapter.toJson(writer, value.conversationId)
    writer.endObject()
  }
}
