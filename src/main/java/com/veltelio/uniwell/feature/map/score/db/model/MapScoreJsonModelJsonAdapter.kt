/*
 * Converts MapScoreJsonModel to and from a JSON object with two required members, each handled by
 * an adapter fetched from Moshi when this adapter is created. fromJson stores each recognized
 * value in a nullable local as names arrive, in any order, and skips the rest. Only after the
 * closing brace does it check that both members were seen.
 */
package com.veltelio.uniwell.feature.map.score.db.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MapScoreJsonModelJsonAdapter(moshi: Moshi) : JsonAdapter<MapScoreJsonModel>() {
  private val options = JsonReader.Options.of("type", "isEnabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")


  /**
   * Requested for the primitive boolean type, so reading yields true or false, and a JSON null for
   * "isEnabled" fails parsing instead of producing a value.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
      "isEnabled")


  override fun fromJson(reader: JsonReader): MapScoreJsonModel {
    reader.beginObject()

    var type_: String? = null
    var isEnabled_: Boolean? = null

    while (reader.hasNext()) {
      // The index matches the position in options: 0 is "type" and 1 is "isEnabled".
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> type_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        1 -> isEnabled_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnabled",
            "isEnabled", reader)
      }
    }

    reader.endObject()

    return MapScoreJsonModel(
        type = type_ ?: throw Util.missingProperty("type", "type", reader),
        isEnabled = isEnabled_ ?: throw Util.missingProperty("isEnabled", "isEnabled", reader),
    )
  }


  override fun toJson(writer: JsonWriter, value_: MapScoreJsonModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("isEnabled")
    booleanAdapter.toJson(writer, value_.isEnabled)
    writer.endObject()
  }


  override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(MapScoreJsonModel)") }

}
