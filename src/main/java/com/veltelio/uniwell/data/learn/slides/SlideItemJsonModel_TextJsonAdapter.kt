/*
 * Turns a text slide into a JSON object of the form {"data": ...} and back, with the nested value
 * handled by Moshi's adapter for SlideTextJsonModel. Reading consumes the whole object, skipping
 * members other than "data". It throws if "data" is null or missing. Writing always produces that
 * single member.
 */
package com.veltelio.uniwell.data.learn.slides

import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel.Text
import com.veltelio.uniwell.data.learn.slides.text.SlideTextJsonModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlideItemJsonModel_TextJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Text>() {
  /**
   * Matching against prepared options lets selectName compare names without building a string for
   * each one.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("data")

  @JvmField
  val dataAdapter: JsonAdapter<SlideTextJsonModel> =
      moshi.adapter<SlideTextJsonModel>(SlideTextJsonModel::class.java, emptySet(), "data")

  /**
   * Returns only after endObject, leaving the reader positioned just past this object.
   */
  override fun fromJson(reader: JsonReader): Text {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var data_: SlideTextJsonModel? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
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
    return Text(
        data =
            data_ ?: throw Util.missingProperty("data_", "data", _reader)
        )
  }

  /**
   * Accepts only a non-null Text and writes its data under the fixed name "data".
   */
  override fun toJson(writer: JsonWriter, value: Text?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 45 is the exact character count of the label.
   */
  override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(SlideItemJsonModel.Text)") }
}
