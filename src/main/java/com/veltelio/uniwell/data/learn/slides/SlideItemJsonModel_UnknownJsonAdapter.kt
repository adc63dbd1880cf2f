/*
 * Maps a slide of unrecognised kind to and from an empty JSON object. An Unknown carries no
 * properties, so reading discards every member it finds and writing emits {}.
 */
package com.veltelio.uniwell.data.learn.slides

import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel.Unknown
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SlideItemJsonModel_UnknownJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Unknown>() {
  /**
   * With no names listed, selectName returns -1 for every member, so the loop skips each one.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): Unknown {
    var _reader: JsonReader = reader
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Nothing is required, so {} and {"a":1} both give an Unknown and this method never reports a
    // missing property.
    return Unknown(
        )
  }

  override fun toJson(writer: JsonWriter, value: Unknown?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(48) { append("GeneratedJsonAdapter(SlideItemJsonModel.Unknown)") }
}
