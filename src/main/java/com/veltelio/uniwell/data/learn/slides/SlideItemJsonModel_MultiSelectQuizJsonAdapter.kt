/*
 * Converts SlideItemJsonModel.MultiSelectQuiz between its Kotlin form and a JSON object whose
 * "data" member holds a MultiSelectQuizModel. The payload adapter is fetched from the Moshi
 * instance given to the constructor and is reused by every read and write.
 */
package com.veltelio.uniwell.data.learn.slides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.learn.slides.quiz.MultiSelectQuizModel

public class SlideItemJsonModel_MultiSelectQuizJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SlideItemJsonModel.MultiSelectQuiz>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<MultiSelectQuizModel> =
      moshi.adapter(MultiSelectQuizModel::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): SlideItemJsonModel.MultiSelectQuiz {
    var data_: MultiSelectQuizModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 only for "data" and -1 for any other key; with one option no other
      // result occurs, so the when needs no else branch.
      when (reader.selectName(options)) {
        0 -> {
          data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SlideItemJsonModel.MultiSelectQuiz(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, scalar: SlideItemJsonModel.MultiSelectQuiz?) {
    if (scalar == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The payload is written between beginObject and endObject under the same "data" key that
    // fromJson reads, so output from toJson parses back with this adapter.
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, scalar.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("SlideItemJsonModel.MultiSelectQuiz").append(')')
    }
}
