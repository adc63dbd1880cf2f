/*
 * Converts IntercomAuthApiModel to and from a JSON object with four required string fields.
 * fromJson scans names once against an options table whose order fixes the indices 0 to 3, skips
 * unknown names, and throws at once on a JSON null. It checks presence only after endObject, field
 * by field, so a missing field is reported in the order email, name, token, uuid. toJson writes
 * all four in that same order, and one shared String adapter from Moshi handles every field.
 */
package com.veltelio.uniwell.feature.intercom.auth.data.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class IntercomAuthApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IntercomAuthApiModel>() {
  /**
   * Index order here must match the when branches below: reordering these names without the
   * branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "name", "token", "uuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "email")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("IntercomAuthApiModel").append(')') }

  public override fun fromJson(reader: JsonReader): IntercomAuthApiModel {
    var _reader = reader
    _reader.beginObject()
    var email: String? = null
    var name: String? = null
    var token: String? = null
    var uuid: String? = null
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        -1 -> {
          _reader.skipName()
          _reader.skipValue()
        }
        0 -> email = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("email", "email", _reader)
        1 -> name = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("name", "name", _reader)
        2 -> token = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("token", "token", _reader)
        3 -> uuid = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("uuid", "uuid", _reader)
      }
    }
    _reader.endObject()
    // Example: {"email":"a","uuid":"b"} reaches these checks with name and token still null, and
    // it fails at the name check first.
    if (email == null) {
      throw Util.missingProperty("email", "email", _reader)
    }
    if (name == null) {
      throw Util.missingProperty("name", "name", _reader)
    }
    if (token == null) {
      throw Util.missingProperty("token", "token", _reader)
    }
    if (uuid == null) {
      throw Util.missingProperty("uuid", "uuid", _reader)
    }
    return IntercomAuthApiModel(
      email = email,
      name = name,
      token = token,
      uuid = uuid,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: IntercomAuthApiModel?): Unit {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, `value`.email)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.name("token")
    stringAdapter.toJson(writer, `value`.token)
    writer.name("uuid")
    stringAdapter.toJson(writer, `value`.uuid)
    writer.endObject()
  }
}
