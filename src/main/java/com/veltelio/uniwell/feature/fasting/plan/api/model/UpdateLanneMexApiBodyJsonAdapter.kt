/*
 * Converts UpdateLanneMexApiBody to and from a JSON object holding the single required string
 * "type". Reading matches names against a precomputed options table, ignores unknown names
 * together with their values, and rejects the object after endObject if "type" never appeared.
 * Writing emits that one field through a String adapter obtained from Moshi.
 */
package com.veltelio.uniwell.feature.fasting.plan.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateLanneMexApiBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateLanneMexApiBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UpdateLanneMexApiBody").append(')') }

  public override fun fromJson(reader: JsonReader): UpdateLanneMexApiBody {
    var _reader = reader
    _reader.beginObject()
    var type: String? = null
    while (_reader.hasNext()) {
      // selectName returns the index of the matched name in options, which is 0 for "type", or -1
      // for any other name; the -1 branch then drops that name and its value.
      when (_reader.selectName(options)) {
        -1 -> {
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> type = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("type", "type", _reader)
      }
    }
    _reader.endObject()
    if (type == null) {
      throw Util.missingProperty("type", "type", _reader)
    }
    return UpdateLanneMexApiBody(
      type = type,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: UpdateLanneMexApiBody?): Unit {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, `value`.type)
    writer.endObject()
  }
}
