/*
 * Reads and writes SlideItemJsonModel.Image, whose JSON form is an object with one "data" member
 * parsed by the adapter Moshi returns for SlideImageJsonModel. Extra members are skipped on read
 * and never written, so a round trip keeps only "data".
 */
package com.veltelio.uniwell.data.learn.slides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.learn.slides.image.SlideImageJsonModel

public class SlideItemJsonModel_ImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SlideItemJsonModel.Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SlideImageJsonModel> =
      moshi.adapter(SlideImageJsonModel::class.java, emptySet(), "data")

  /**
   * Unlike an unknown key, which is skipped, a null or missing "data" is never defaulted: fromJson
   * either returns an Image with a payload or throws.
   */
  public override fun fromJson(reader: JsonReader): SlideItemJsonModel.Image {
    var data_: SlideImageJsonModel? = null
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
    return SlideItemJsonModel.Image(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, scalar: SlideItemJsonModel.Image?) {
    if (scalar == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, scalar.data)
    writer.endObject()
  }

  /**
   * 46 is the exact length of the string built below: 21 + 24 + 1.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("SlideItemJsonModel.Image").append(')')
    }
}
