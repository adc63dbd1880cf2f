/*
 * Reads and writes a word game slide as a JSON object with a single "data" member, whose value is
 * converted by Moshi's adapter for SlideWordGameModel. Unrecognised members are skipped on read,
 * so input can carry extra keys. A null or missing "data" makes reading fail. Writing outputs only
 * {"data": ...}.
 */
package com.veltelio.uniwell.data.learn.slides

import com.veltelio.uniwell.data.learn.slides.SlideItemJsonModel.WordGame
import com.veltelio.uniwell.data.learn.slides.wordgame.SlideWordGameModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlideItemJsonModel_WordGameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WordGame>() {
  /**
   * Only "data" is listed, so any other key takes the -1 branch.
   */
  @JvmField
  val options: JsonReader.Options = JsonReader.Options.of("data")

  @JvmField
  val dataAdapter: JsonAdapter<SlideWordGameModel> =
      moshi.adapter<SlideWordGameModel>(SlideWordGameModel::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): WordGame {
    var _reader: JsonReader = reader
    _reader.beginObject()
    var data_: SlideWordGameModel? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        // When "data" appears twice, the second value wins. A null value throws at once.
        0 -> data_ = dataAdapter.fromJson(_reader) ?: throw
            Util.unexpectedNull("data_", "data", _reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    // endObject requires the closing brace next, which holds because the loop ends only when
    // hasNext reports no more members.
    _reader.endObject()
    return WordGame(
        data =
            data_ ?: throw Util.missingProperty("data_", "data", _reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: WordGame?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * A capacity of 49 equals the label's length.
   */
  override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(SlideItemJsonModel.WordGame)") }
}
