/*
 * Parses and writes a MonetizationFlowApiModel and hands each screen entry to whatever
 * ScreenApiModel adapter Moshi supplies for the map's value type. fromJson fills two nullable
 * locals in a single pass over the object's members, so member order in the JSON does not matter
 * and a repeated name keeps its last value. A missing member is reported only after endObject,
 * while an explicit null is reported at the point it is read.
 */
package com.veltelio.uniwell.feature.monetization.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MonetizationFlowApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<MonetizationFlowApiModel>() {
  private val options = JsonReader.Options.of("startDestination", "screens")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startDestination")

  /**
   * Built from a parameterized Map<String, ScreenApiModel> type, so one fromJson call returns the
   * whole map with every value already converted.
   */
  private val screensAdapter: JsonAdapter<Map<String, ScreenApiModel>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, ScreenApiModel::class.java), emptySet(),
          "screens")


  override fun fromJson(reader: JsonReader): MonetizationFlowApiModel {
    reader.beginObject()

    var startDestination_: String? = null
    var screens_: Map<String, ScreenApiModel>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> startDestination_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDestination", "startDestination", reader)
        1 -> screens_ = screensAdapter.fromJson(reader) ?: throw Util.unexpectedNull("screens",
            "screens", reader)
      }
    }

    reader.endObject()

    return MonetizationFlowApiModel(
        startDestination = startDestination_ ?: throw Util.missingProperty("startDestination", "startDestination", reader),
        screens = screens_ ?: throw Util.missingProperty("screens", "screens", reader),
    )
  }


  /**
   * Members are always written in the order startDestination then screens, whatever order they had
   * when read.
   */
  override fun toJson(writer: JsonWriter, value_: MonetizationFlowApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDestination")
    stringAdapter.toJson(writer, value_.startDestination)
    writer.name("screens")
    screensAdapter.toJson(writer, value_.screens)
    writer.endObject()
  }


  override fun toString(): String = buildString(46) { append("GeneratedJsonAdapter(MonetizationFlowApiModel)") }

}
