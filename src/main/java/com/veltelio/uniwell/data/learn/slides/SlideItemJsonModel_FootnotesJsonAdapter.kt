/*
 * Maps SlideItemJsonModel.Footnotes to and from a JSON object with a single "data" entry holding
 * SlideFootnotesJsonModel. fromJson must see that entry with a non-null value or it throws; toJson
 * writes exactly that entry and never a type tag.
 */
package com.veltelio.uniwell.data.learn.slides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.learn.slides.footnotes.SlideFootnotesJsonModel

public class SlideItemJsonModel_FootnotesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SlideItemJsonModel.Footnotes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SlideFootnotesJsonModel> =
      moshi.adapter(SlideFootnotesJsonModel::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): SlideItemJsonModel.Footnotes {
    var data_: SlideFootnotesJsonModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so skipName consumes it first and
          // skipValue then drops its value, whatever its nesting.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The data_ check follows endObject, so a missing "data" key is reported only after the whole
    // object has been read.
    return SlideItemJsonModel.Footnotes(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, scalar: SlideItemJsonModel.Footnotes?) {
    if (scalar == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, scalar.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SlideItemJsonModel.Footnotes").append(')')
    }
}
