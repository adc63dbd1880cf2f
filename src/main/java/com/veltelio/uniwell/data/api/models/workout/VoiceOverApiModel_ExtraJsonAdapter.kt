/*
 * Reads and writes VoiceOverApiModel.Extra with Moshi. Its single optional index field goes
 * through a nullable Int adapter that is looked up once in the constructor.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public final class VoiceOverApiModel_ExtraJsonAdapter : JsonAdapter<VoiceOverApiModel.Extra> {
  private val options: JsonReader.Options

  private val nullableIntAdapter: JsonAdapter<Int?>

  public constructor(moshi: Moshi) : super() {
    val options: JsonReader.Options = JsonReader.Options.of("index")
    this.options = options
    // javaObjectType asks Moshi for the boxed Integer adapter rather than the primitive int one,
    // which matches the nullable index.
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "index")
    this.nullableIntAdapter = nullableIntAdapter
  }

  public override fun fromJson(reader: JsonReader): VoiceOverApiModel.Extra {
    var index: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // There is no null check here. A null value, a missing key and an empty object all give
        // Extra(null), and every call that reaches endObject returns an Extra.
        0 -> index = this.nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return VoiceOverApiModel.Extra(index)
  }

  public override fun toJson(writer: JsonWriter, value: VoiceOverApiModel.Extra?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("index")
      // index is always written, with null passed on to the adapter.
      this.nullableIntAdapter.toJson(writer, value.index)
      writer.endObject()
    }
  }

  public override fun toString(): String {
      // 45 = 20 + 1 + 23 + 1, the length of GeneratedJsonAdapter(VoiceOverApiModel.Extra).
      return buildString(45) {
        append("GeneratedJsonAdapter")
        append('(')
        append("VoiceOverApiModel.Extra")
        append(')')
      }
  }
}
