/*
 * Converts SlideItemJsonModel.DiscreteSlider to and from a JSON object that carries its
 * DiscreteSliderModel under "data". The nested value is delegated to an adapter that Moshi
 * supplies once, at construction; the outer object adds no fields of its own.
 */
package com.veltelio.uniwell.data.learn.slides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.learn.slides.quiz.DiscreteSliderModel

public class SlideItemJsonModel_DiscreteSliderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SlideItemJsonModel.DiscreteSlider>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<DiscreteSliderModel> =
      moshi.adapter(DiscreteSliderModel::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): SlideItemJsonModel.DiscreteSlider {
    var data_: DiscreteSliderModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated "data" key overwrites the earlier value, so the last one wins; an explicit
          // null throws a JsonDataException naming both the property and the JSON key.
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
    return SlideItemJsonModel.DiscreteSlider(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, scalar: SlideItemJsonModel.DiscreteSlider?) {
    if (scalar == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, scalar.data)
    writer.endObject()
  }

  /**
   * Capacity 55 is the exact output length: 21 for "GeneratedJsonAdapter(", 33 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("SlideItemJsonModel.DiscreteSlider").append(')')
    }
}
