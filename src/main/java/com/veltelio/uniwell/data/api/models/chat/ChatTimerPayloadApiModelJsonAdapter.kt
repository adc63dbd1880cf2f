/*
 * Converts ChatTimerPayloadApiModel to and from a JSON object with a single numeric time key.
 * fromJson reads the number through the integer adapter from Moshi and keeps the last occurrence.
 * It requires the key to be present. toJson writes it back as the only key.
 */
package com.veltelio.uniwell.data.api.models.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ChatTimerPayloadApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChatTimerPayloadApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time")

  /**
   * Int::class.java is the primitive int class, so Moshi resolves its adapter for int rather than
   * for a nullable Integer.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "time")

  public override fun fromJson(reader: JsonReader): ChatTimerPayloadApiModel {
    var time: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null result throws unexpectedNull, so time never holds null after this branch runs.
          time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are skipped, leaving time unset if it never appears.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object lacking time fails with missingProperty after endObject has consumed the closing
    // brace.
    return ChatTimerPayloadApiModel(
        time = time ?: throw Util.missingProperty("time", "time", reader)
    )
  }

  /**
   * The value is written as a one-key object through the same int adapter used for reading.
   */
  public override fun toJson(writer: JsonWriter, value: ChatTimerPayloadApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    intAdapter.toJson(writer, value.time)
    writer.endObject()
  }

  /**
   * The 45-character result fits in the initial capacity of 50.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ChatTimerPayloadApiModel").append(')') }
}
