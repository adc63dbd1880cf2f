/*
 * Converts between ConversationApiModel and a JSON object with one string field, id. fromJson
 * matches each field name against options and reads id through the string adapter taken from the
 * Moshi instance. It skips any other field. toJson writes the object back with just that one
 * field.
 */
package com.veltelio.uniwell.feature.consultation.conversation.um.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ConversationApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ConversationApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ConversationApiModel").append(')') }

  override fun fromJson(reader: JsonReader): ConversationApiModel {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for id fails here at once; a repeated id field simply overwrites the earlier
        // value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no id field, such as {}, throws here after its closing brace has been
    // consumed.
    return ConversationApiModel(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConversationApiModel?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
