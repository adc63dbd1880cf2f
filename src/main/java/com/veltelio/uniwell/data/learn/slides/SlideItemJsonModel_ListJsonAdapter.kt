/*
 * Serialises SlideItemJsonModel.List as a JSON object with a lone "data" member typed
 * SlideListJsonModel, delegating that member to Moshi's adapter for the payload type. Reading
 * tolerates extra members but requires "data" to be present and non-null.
 */
package com.veltelio.uniwell.data.learn.slides

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.learn.slides.list.SlideListJsonModel

public class SlideItemJsonModel_ListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SlideItemJsonModel.List>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<SlideListJsonModel> =
      moshi.adapter(SlideListJsonModel::class.java, emptySet(), "data")

  /**
   * Example: {"type":"LIST","data":{…}} yields a List whose data comes from the nested adapter,
   * with "type" skipped as an unknown key; {"type":"LIST"} throws because data_ is still null
   * after the loop.
   */
  public override fun fromJson(reader: JsonReader): SlideItemJsonModel.List {
    var data_: SlideListJsonModel? = null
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
    return SlideItemJsonModel.List(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * The nested adapter alone decides how the payload looks; this method only supplies the
   * surrounding object and key.
   */
  public override fun toJson(writer: JsonWriter, scalar: SlideItemJsonModel.List?) {
    if (scalar == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, scalar.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SlideItemJsonModel.List").append(')')
    }
}
