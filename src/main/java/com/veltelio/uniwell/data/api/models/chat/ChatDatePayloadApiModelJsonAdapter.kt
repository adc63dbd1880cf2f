/*
 * Converts ChatDatePayloadApiModel to and from a one-key JSON object, with the date held as a
 * string. fromJson reads keys until the object ends and keeps the last selected_date seen. It then
 * checks that the value was present. toJson writes the same single key back.
 */
package com.veltelio.uniwell.data.api.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatDatePayloadApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatDatePayloadApiModel>() {
  /**
   * Index 0 in the when below refers to selected_date.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("selected_date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "selectedDate")

  public override fun fromJson(reader: JsonReader): ChatDatePayloadApiModel {
    var selectedDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicated key overwrites the earlier value, and a JSON null throws instead of being
        // stored.
        0 -> {
          selectedDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedDate",
              "selected_date", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Other keys are skipped together with their values, so extra fields sent by the server
          // do not fail parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The property is required, so an object without selected_date ends with missingProperty after
    // the whole object has been consumed.
    return ChatDatePayloadApiModel(
        selectedDate = selectedDate ?: throw Util.missingProperty("selectedDate", "selected_date",
            reader)
    )
  }

  /**
   * A null value is rejected here. Writing a nullable value needs the adapter wrapped with
   * nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value: ChatDatePayloadApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selected_date")
    stringAdapter.toJson(writer, value.selectedDate)
    writer.endObject()
  }

  /**
   * "GeneratedJsonAdapter(ChatDatePayloadApiModel)" has 45 characters, within the initial capacity
   * of 50.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ChatDatePayloadApiModel").append(')') }
}
