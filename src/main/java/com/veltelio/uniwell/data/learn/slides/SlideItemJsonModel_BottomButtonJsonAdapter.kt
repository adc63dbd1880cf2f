/*
 * Reads and writes SlideItemJsonModel.BottomButton as a JSON object whose only recognised key is
 * "data", handing that value to the Moshi adapter for BottomButtonJsonModel. fromJson scans the
 * keys, keeps the last "data" value, and fails if it is null or absent; toJson writes that one key
 * back.
 */
package com.veltelio.uniwell.data.learn.slides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.learn.slides.buttons.BottomButtonJsonModel

public class SlideItemJsonModel_BottomButtonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SlideItemJsonModel.BottomButton>() {
  /**
   * Prepared name list for selectName; index 0 is "data", so any other key, including a "type"
   * tag, counts as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<BottomButtonJsonModel> =
      moshi.adapter(BottomButtonJsonModel::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): SlideItemJsonModel.BottomButton {
    var data_: BottomButtonJsonModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
    return SlideItemJsonModel.BottomButton(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, scalar: SlideItemJsonModel.BottomButton?) {
    if (scalar == null) {
      // A null value cannot be written here; wrap this adapter with nullSafe() to emit JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, scalar.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("SlideItemJsonModel.BottomButton").append(')')
    }
}
