/*
 * Converts MarkChallengeDayApiModel to and from a JSON object with one integer, "markedDay".
 * Reading accepts names in any order and skips names it does not know. It rejects both an explicit
 * null and an absent value. Writing emits exactly that one name.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class MarkChallengeDayApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkChallengeDayApiModel>() {
  /**
   * selectName returns 0 for "markedDay" and -1 for any other name, and that result picks the
   * branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("markedDay")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "markedDay")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MarkChallengeDayApiModel").append(')')
    }

  public override fun fromJson(reader: JsonReader): MarkChallengeDayApiModel {
    var markedDay: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "markedDay" appears twice, the later value overwrites the earlier one.
        0 -> markedDay =
            intAdapter.fromJson(reader) ?: throw unexpectedNull("markedDay", "markedDay", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole unknown value, including nested objects or arrays, so the
          // next hasNext sees the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()


    return MarkChallengeDayApiModel(
      markedDay = markedDay ?: throw missingProperty("markedDay", "markedDay", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: MarkChallengeDayApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("markedDay")
    intAdapter.toJson(writer, value.markedDay)
    writer.endObject()
  }
}
