/*
 * Converts an open-answer quiz slide to and from a JSON object whose only recognised member is
 * "data", whose value is handled by Moshi's adapter for OpenAnswerQuizModel. Reading walks every
 * member, keeps the "data" value and discards the rest, then builds the slide once the object is
 * closed. Writing always emits just {"data": ...}, so any extra members seen on input are not
 * kept.
 */
package com.veltelio.uniwell.data.learn.slides

import com.veltelio.uniwell.data.learn.slides.quiz.OpenAnswerQuizModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlideItemJsonModel_OpenAnswerQuizJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SlideItemJsonModel.OpenAnswerQuiz>() {
  /**
   * selectName returns 0 when the current name is "data" and -1 for any other name.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("data")

  @JvmField
  val dataAdapter: JsonAdapter<OpenAnswerQuizModel> =
      moshi.adapter<OpenAnswerQuizModel>(OpenAnswerQuizModel::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): SlideItemJsonModel.OpenAnswerQuiz {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var data_: OpenAnswerQuizModel? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // An explicit JSON null for "data" throws straight away, and a repeated "data" key
        // replaces the value read earlier.
        0 -> data_ = dataAdapter.fromJson(_reader) ?: throw
            Util.unexpectedNull("data_", "data", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Checked only after endObject, so input such as {} is read to its end before the missing
    // "data" error is thrown.
    return SlideItemJsonModel.OpenAnswerQuiz(
        data =
            data_ ?: throw Util.missingProperty("data_", "data", _reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: SlideItemJsonModel.OpenAnswerQuiz?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) { append("GeneratedJsonAdapter(SlideItemJsonModel.OpenAnswerQuiz)") }
}
