/*
 * Serialises a score summary slide as a JSON object holding a single "data" member, whose value is
 * read and written by Moshi's adapter for ScoreSummarySlideJsonModel. Parsing loops over the
 * object's members: "data" is decoded and kept, and any other member is skipped with its whole
 * value. The slide is built after the object ends, and it fails if "data" never appeared. Writing
 * produces exactly {"data": ...}.
 */
package com.veltelio.uniwell.data.learn.slides

import com.veltelio.uniwell.data.learn.slides.summaryslide.ScoreSummarySlideJsonModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlideItemJsonModel_ScoreSummarySlideJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SlideItemJsonModel.ScoreSummarySlide>() {
  /**
   * Index 0 of these options is "data", which is the value the when below matches on.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("data")

  @JvmField
  val dataAdapter: JsonAdapter<ScoreSummarySlideJsonModel> =
      moshi.adapter<ScoreSummarySlideJsonModel>(ScoreSummarySlideJsonModel::class.java, emptySet(),
      "data")

  /**
   * For example, {"data":{...},"x":[1,2]} decodes "data", skips "x" together with its array, and
   * returns a ScoreSummarySlide.
   */
  override fun fromJson(reader: JsonReader): SlideItemJsonModel.ScoreSummarySlide {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var data_: ScoreSummarySlideJsonModel? = null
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
    return SlideItemJsonModel.ScoreSummarySlide(
        data =
            data_ ?: throw Util.missingProperty("data_", "data", _reader)
        )
  }

  /**
   * Begins the object before its name and ends it after the value, so nested output from
   * dataAdapter lands inside {"data": ...}.
   */
  override fun toJson(writer: JsonWriter, value: SlideItemJsonModel.ScoreSummarySlide?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * The initial capacity, 58, equals the label's length, so the builder never grows.
   */
  override fun toString(): String = buildString(58) { append("GeneratedJsonAdapter(SlideItemJsonModel.ScoreSummarySlide)") }
}
