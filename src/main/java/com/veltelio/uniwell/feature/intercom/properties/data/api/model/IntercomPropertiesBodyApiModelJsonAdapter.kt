/*
 * Reads and writes the body whose single "splits" member is handled by a map adapter that Moshi
 * supplies when this adapter is built. fromJson walks the object's names once, keeps the last
 * "splits" value it sees and drops every other member, then builds the model. toJson writes that
 * one member back.
 */
package com.veltelio.uniwell.feature.intercom.properties.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class IntercomPropertiesBodyApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<IntercomPropertiesBodyApiModel>() {
  private val options = JsonReader.Options.of("splits")

  private val splitsAdapter: JsonAdapter<Map<String, String?>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
          "splits")


  override fun fromJson(reader: JsonReader): IntercomPropertiesBodyApiModel {
    reader.beginObject()

    var splits_: Map<String, String?>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown names, as in {"splits":{},"extra":1}, have both name and value skipped so the
          // reader stays lined up on the next member.
          reader.skipName()
          reader.skipValue()
        }
        0 -> splits_ = splitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("splits",
            "splits", reader)
      }
    }

    reader.endObject()

    return IntercomPropertiesBodyApiModel(
        splits = splits_ ?: throw Util.missingProperty("splits", "splits", reader),
    )
  }


  override fun toJson(writer: JsonWriter, value_: IntercomPropertiesBodyApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("splits")
    splitsAdapter.toJson(writer, value_.splits)
    writer.endObject()
  }


  /**
   * The number passed to buildString is only a starting capacity; the resulting text never
   * changes.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("IntercomPropertiesBodyApiModel").append(')') }

}
