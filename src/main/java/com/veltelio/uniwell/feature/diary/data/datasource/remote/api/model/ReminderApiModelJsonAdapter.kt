/*
 * Reads and writes ReminderApiModel with Moshi, mapping the single "time" key through a String
 * adapter. fromJson collects the value and skips any other key. It requires "time" to be present
 * and non-null. toJson always writes exactly that one key.
 */
package com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ReminderApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReminderApiModel>() {
  /**
   * Index 0 is "time"; any other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "time")

  override fun fromJson(reader: JsonReader): ReminderApiModel {
    var time: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The string is stored as read, with no check of its format.
        0 -> time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A reminder object without "time", such as {}, fails here with missingProperty once the
    // object has been closed.
    return ReminderApiModel(
        time = time ?: throw Util.missingProperty("time", "time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ReminderApiModel?) {
    // A non-null value is required; wrapping this adapter with nullSafe makes it write JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    stringAdapter.toJson(writer, value.time)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ReminderApiModel)"
}
