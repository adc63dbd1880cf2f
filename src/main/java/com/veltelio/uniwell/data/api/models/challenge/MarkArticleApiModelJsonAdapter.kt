/*
 * Reads and writes MarkArticleApiModel as a JSON object holding one integer, "progress", using
 * Moshi's streaming reader and writer. fromJson keeps the value in a nullable local while it walks
 * the object, and it builds the model only after the object is closed. toJson writes the same
 * single name back.
 */
package com.veltelio.uniwell.data.api.models.challenge

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class MarkArticleApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarkArticleApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("progress")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "progress")

  /**
   * The capacity 41 is the exact length of the result: a 21-character prefix, the 19-character
   * class name and one closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MarkArticleApiModel").append(')')
    }

  public override fun fromJson(reader: JsonReader): MarkArticleApiModel {
    var progress: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> progress =
            intAdapter.fromJson(reader) ?: throw unexpectedNull("progress", "progress", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()


    // A body such as {} leaves progress null here, so the read fails with missingProperty rather
    // than defaulting to 0.
    return MarkArticleApiModel(
      progress = progress ?: throw missingProperty("progress", "progress", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: MarkArticleApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("progress")
    intAdapter.toJson(writer, value.progress)
    writer.endObject()
  }
}
