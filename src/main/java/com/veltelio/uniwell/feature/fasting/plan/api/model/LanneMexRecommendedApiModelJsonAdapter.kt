/*
 * Reads and writes LanneMexRecommendedApiModel as a JSON object whose only required field is the
 * string "type". fromJson scans the object's names once, keeps the "type" value and skips every
 * other name with its value. It checks that "type" was present only after endObject. toJson writes
 * the same one-field object back, and both directions pass the string itself to a String adapter
 * taken from the Moshi instance.
 */
package com.veltelio.uniwell.feature.fasting.plan.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LanneMexRecommendedApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LanneMexRecommendedApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("LanneMexRecommendedApiModel").append(')') }

  public override fun fromJson(reader: JsonReader): LanneMexRecommendedApiModel {
    var _reader = reader
    _reader.beginObject()
    var type: String? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          _reader.skipName()
          _reader.skipValue()
        }
        // A JSON null for "type" throws here at once, so null counts as an error of its own rather
        // than as a missing field.
        0 -> type = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("type", "type", _reader)
      }
    }
    _reader.endObject()
    if (type == null) {
      throw Util.missingProperty("type", "type", _reader)
    }
    return LanneMexRecommendedApiModel(
      type = type,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: LanneMexRecommendedApiModel?): Unit {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, `value`.type)
    writer.endObject()
  }
}
