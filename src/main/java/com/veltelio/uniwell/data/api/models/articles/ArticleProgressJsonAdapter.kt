/*
 * Converts ArticleProgress to and from JSON using an Int adapter and a String adapter, both built
 * once from Moshi. fromJson accepts the two keys in any order, ignores any other keys, and throws
 * if either value is null or absent. toJson writes progress first and then date.
 */
package com.veltelio.uniwell.data.api.models.articles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ArticleProgressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ArticleProgress>() {
  /**
   * Progress maps to index 0 and date to index 1 in the when of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("progress", "date")

  private val progressAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "progress")

  private val dateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "date")

  public override fun fromJson(reader: JsonReader): ArticleProgress {
    var progress: Int? = null
    var date: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For input {"date":"x","progress":40} the loop fills date first and then progress, and
        // the result is ArticleProgress(40, "x").
        0 -> progress = progressAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress",
            "progress", reader)
        1 -> date = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run only once the whole object has been read, so an object holding only progress
    // ends in missingProperty for date.
    return ArticleProgress(
        progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
        date = date ?: throw Util.missingProperty("date", "date", reader)
    )
  }

  /**
   * Output key order stays fixed whatever order the keys had on input.
   */
  public override fun toJson(writer: JsonWriter, value_: ArticleProgress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("progress")
    progressAdapter.toJson(writer, value_.progress)
    writer.name("date")
    dateAdapter.toJson(writer, value_.date)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ArticleProgress").append(')') }
}
