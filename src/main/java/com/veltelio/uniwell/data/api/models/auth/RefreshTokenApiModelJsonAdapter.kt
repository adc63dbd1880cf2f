/*
 * Moshi adapter for RefreshTokenApiModel. fromJson reads an object, keeps the token, skips any
 * other key and then builds the model. toJson writes the single token key.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RefreshTokenApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<RefreshTokenApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  public override fun fromJson(reader: JsonReader): RefreshTokenApiModel {
    // Stays null until a token key is read, so its absence is caught once the loop ends.
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null token throws immediately, and with duplicate keys the last value wins.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshTokenApiModel(
        token = token ?: throw Util.missingProperty("token", "token", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RefreshTokenApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * 42 is the length of GeneratedJsonAdapter(RefreshTokenApiModel): 21 + 20 + 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RefreshTokenApiModel").append(')') }
}
