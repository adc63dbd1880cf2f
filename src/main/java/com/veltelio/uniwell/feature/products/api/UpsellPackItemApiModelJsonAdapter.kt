/*
 * Reads and writes UpsellPackItemApiModel as a JSON object with a single required "name" string.
 * fromJson skips every other key, and toJson writes only "name".
 */
package com.veltelio.uniwell.feature.products.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpsellPackItemApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<UpsellPackItemApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UpsellPackItemApiModel").append(')')
  }

  override fun fromJson(reader: JsonReader): UpsellPackItemApiModel {
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "name" throws here, while a missing "name" throws only after endObject.
        // For example, {"id":5} skips "id" and then fails with missingProperty.
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped too, so the reader is left on the next name or on the
          // closing brace.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpsellPackItemApiModel(
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * A null value throws NullPointerException. Callers that need JSON null output must use
   * nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UpsellPackItemApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
