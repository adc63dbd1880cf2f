/*
 * Reads and writes the datepicker's payload object, which holds one required string under
 * selected_date. fromJson ignores any other keys and builds the Payload once the object ends.
 * toJson writes only selected_date. The date is kept as the raw string, with no parsing or format
 * check.
 */
package com.veltelio.uniwell.data.chat.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatActionApiModel_ChatActionDatePicker_PayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChatActionApiModel.ChatActionDatePicker.Payload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selected_date")

  private val selectedDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "selectedDate")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ChatActionApiModel.ChatActionDatePicker.Payload").append(
      ')') }

  override fun fromJson(reader: JsonReader): ChatActionApiModel.ChatActionDatePicker.Payload {
    var selectedDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null selected_date throws at once. A repeated key keeps its last value.
        0 -> selectedDate = selectedDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedDate", "selected_date", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking selected_date, such as {} or {"date":"x"}, throws a JsonDataException here
    // after the whole object has been consumed.
    return ChatActionApiModel.ChatActionDatePicker.Payload(
        selectedDate = selectedDate ?: throw Util.missingProperty("selectedDate", "selected_date",
            reader)
    )
  }

  override
      fun toJson(writer: JsonWriter, value_: ChatActionApiModel.ChatActionDatePicker.Payload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selected_date")
    selectedDateAdapter.toJson(writer, value_.selectedDate)
    writer.endObject()
  }
}
