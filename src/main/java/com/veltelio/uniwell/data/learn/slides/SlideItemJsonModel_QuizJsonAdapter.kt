/*
 * Reads and writes a quiz slide as a JSON object that wraps one "data" member, whose contents go
 * through Moshi's adapter for SlideQuizJsonModel. On input, every other member is skipped. On
 * output, "data" is the only member written, so the wrapper adds nothing but that key.
 */
package com.veltelio.uniwell.data.learn.slides

import com.veltelio.uniwell.data.learn.slides.quiz.SlideQuizJsonModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlideItemJsonModel_QuizJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SlideItemJsonModel.Quiz>() {
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Looked up once, when this adapter is built, so building it fails if Moshi cannot supply an
   * adapter for SlideQuizJsonModel.
   */
  @JvmField
  val dataAdapter: JsonAdapter<SlideQuizJsonModel> =
      moshi.adapter<SlideQuizJsonModel>(SlideQuizJsonModel::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): SlideItemJsonModel.Quiz {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var data_: SlideQuizJsonModel? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> data_ = dataAdapter.fromJson(_reader) ?: throw
            Util.unexpectedNull("data_", "data", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // skipName alone leaves the value pending; skipValue also discards it, including any
          // nested object or array.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    return SlideItemJsonModel.Quiz(
        data =
            data_ ?: throw Util.missingProperty("data_", "data", _reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: SlideItemJsonModel.Quiz?) {
    // Null is rejected here. Callers that must write null wrap this adapter with nullSafe(), which
    // emits JSON null without reaching this method.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(SlideItemJsonModel.Quiz)") }
}
