/*
 * Maps a scored quiz slide to and from a JSON object carrying only a "data" member, whose value
 * goes through Moshi's adapter for SlideScoredQuizJsonModel. Reading keeps the last "data" value
 * found and skips every other member. It then returns a ScoredQuiz, or throws if "data" was absent
 * or null. Writing mirrors this and emits {"data": ...} with no other members.
 */
package com.veltelio.uniwell.data.learn.slides

import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel.ScoredQuiz
import com.veltelio.uniwell.data.learn.slides.quiz.SlideScoredQuizJsonModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlideItemJsonModel_ScoredQuizJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScoredQuiz>() {
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Resolved at construction; "data" is passed as the property name that Moshi uses in its error
   * messages.
   */
  @JvmField
  val dataAdapter: JsonAdapter<SlideScoredQuizJsonModel> =
      moshi.adapter<SlideScoredQuizJsonModel>(SlideScoredQuizJsonModel::class.java, emptySet(),
      "data")

  override fun fromJson(reader: JsonReader): ScoredQuiz {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var data_: SlideScoredQuizJsonModel? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // JSON null is not accepted for "data". The reader's path is passed so that the thrown
        // error names the location.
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
    // Absence of "data" is detected here rather than inside the loop, because the loop cannot know
    // that no later member will supply it.
    return ScoredQuiz(
        data =
            data_ ?: throw Util.missingProperty("data_", "data", _reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: ScoredQuiz?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * The capacity of 51 matches the label length exactly.
   */
  override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(SlideItemJsonModel.ScoredQuiz)") }
}
