/*
 * Converts VoiceOverApiModel to and from JSON with Moshi. The constructor looks up one child
 * adapter per field type from the given Moshi instance and keeps each in a field for reuse.
 * fromJson walks the object once, storing each known key in a local nullable and skipping any
 * other key. After endObject it checks the required fields before it builds the model. toJson
 * writes all five keys in a fixed order, handing each value to the matching child adapter.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Type

public final class VoiceOverApiModelJsonAdapter : JsonAdapter<VoiceOverApiModel> {
  /**
   * Key names in the order that selectName's returned index refers to, from 0 for id to 4 for
   * extra.
   */
  private val options: JsonReader.Options

  private val intAdapter: JsonAdapter<Int>

  private val stringAdapter: JsonAdapter<String>

  private val voiceOverApiTypeAdapter: JsonAdapter<VoiceOverApiModel.VoiceOverApiType>

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>>

  private val extraAdapter: JsonAdapter<VoiceOverApiModel.Extra>

  public constructor(moshi: Moshi) : super() {
    val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "media", "extra")
    this.options = options
    // The third argument is the field name that Moshi uses in error messages about this adapter.
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    this.intAdapter = intAdapter
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    this.stringAdapter = stringAdapter
    val voiceOverApiTypeAdapter: JsonAdapter<VoiceOverApiModel.VoiceOverApiType> =
        moshi.adapter(VoiceOverApiModel.VoiceOverApiType::class.java, emptySet(), "type")
    this.voiceOverApiTypeAdapter = voiceOverApiTypeAdapter
    // Map<String, String> has to be built as a parameterized Type, because a class literal cannot
    // carry type arguments.
    val type: Type = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        String::class.java
    )
    val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(type, emptySet(),
        "media")
    this.mapOfStringStringAdapter = mapOfStringStringAdapter
    val extraAdapter: JsonAdapter<VoiceOverApiModel.Extra> = moshi.adapter(VoiceOverApiModel.Extra::class.java,
        emptySet(), "extra")
    this.extraAdapter = extraAdapter
  }

  public override fun fromJson(reader: JsonReader): VoiceOverApiModel {
    // Every field starts as null so that fromJson can tell an absent key from one that was read.
    var id: Int? = null
    var name: String? = null
    var type: VoiceOverApiModel.VoiceOverApiType? = null
    var media: Map<String, String>? = null
    var extra: VoiceOverApiModel.Extra? = null
    // beginObject needs the next token to be an object and throws on any other token.
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped name and value, so extra payload fields are ignored.
      // A repeated key simply overwrites the earlier value.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = this.intAdapter.fromJson(reader)
          // A key that is present with a null value is rejected at once, while a key that is
          // absent is only caught after endObject.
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
        2 -> {
          type = this.voiceOverApiTypeAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        3 -> {
          media = this.mapOfStringStringAdapter.fromJson(reader)
          if (media == null) {
            throw Util.unexpectedNull("media", "media", reader)
          }
        }
        4 -> {
          // extra has no null check, so whatever extraAdapter returns, null included, goes into
          // the model, and a missing key also leaves it null.
          extra = this.extraAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // Required fields are checked in the order id, name, type, media, so only the first missing
    // one is reported. For example, an object with just id and media fails on name.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    } else {
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      } else {
        if (type == null) {
          throw Util.missingProperty("type", "type", reader)
        } else {
          if (media == null) {
            throw Util.missingProperty("media", "media", reader)
          } else {
            return VoiceOverApiModel(id, name, type, media, extra)
          }
        }
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value: VoiceOverApiModel?) {
    if (value == null) {
      // Writing a null model throws, so callers that may pass null need the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("id")
      this.intAdapter.toJson(writer, value.id)
      writer.name("name")
      this.stringAdapter.toJson(writer, value.name)
      writer.name("type")
      this.voiceOverApiTypeAdapter.toJson(writer, value.type)
      writer.name("media")
      this.mapOfStringStringAdapter.toJson(writer, value.media)
      // extra is always written, even when null, and the extra adapter decides how a null appears.
      writer.name("extra")
      this.extraAdapter.toJson(writer, value.extra)
      writer.endObject()
    }
  }

  public override fun toString(): String {
      // The capacity 39 is the exact length of GeneratedJsonAdapter(VoiceOverApiModel), which is
      // 20 + 1 + 17 + 1.
      return buildString(39) {
        append("GeneratedJsonAdapter")
        append('(')
        append("VoiceOverApiModel")
        append(')')
      }
  }
}
