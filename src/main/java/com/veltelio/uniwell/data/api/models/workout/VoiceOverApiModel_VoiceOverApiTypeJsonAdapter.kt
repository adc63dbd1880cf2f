/*
 * Reads and writes the nested type object of a voice-over, whose id and name are both required
 * strings. One string adapter serves both fields for reading and for writing. fromJson walks the
 * object once, storing each known key and skipping the others, then checks for missing keys after
 * endObject before building the value. toJson always writes id first and then name.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public final class VoiceOverApiModel_VoiceOverApiTypeJsonAdapter : JsonAdapter<VoiceOverApiModel.VoiceOverApiType> {
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  public constructor(moshi: Moshi) : super() {
    // Index 0 selects id and index 1 selects name in fromJson.
    val options: JsonReader.Options = JsonReader.Options.of("id", "name")
    this.options = options
    // The "id" label only feeds error messages, and the same adapter is reused for name.
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    this.stringAdapter = stringAdapter
  }

  public override fun fromJson(reader: JsonReader): VoiceOverApiModel.VoiceOverApiType {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are dropped together with their values, and a repeated key keeps its last
          // value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.stringAdapter.fromJson(reader)
          // A present null fails at once with an unexpected-null error that names the key.
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = this.stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
      }
    }
    reader.endObject()
    // id is checked before name, so an empty object {} is reported as missing id.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    } else {
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      } else {
        return VoiceOverApiModel.VoiceOverApiType(id, name)
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value: VoiceOverApiModel.VoiceOverApiType?) {
    if (value == null) {
      // Null values throw here, so callers must wrap the adapter with nullSafe() to write them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("id")
      this.stringAdapter.toJson(writer, value.id)
      writer.name("name")
      this.stringAdapter.toJson(writer, value.name)
      writer.endObject()
    }
  }

  public override fun toString(): String {
      // 56 = 20 + 1 + 34 + 1, which matches the length of
      // GeneratedJsonAdapter(VoiceOverApiModel.VoiceOverApiType).
      return buildString(56) {
        append("GeneratedJsonAdapter")
        append('(')
        append("VoiceOverApiModel.VoiceOverApiType")
        append(')')
      }
  }
}
