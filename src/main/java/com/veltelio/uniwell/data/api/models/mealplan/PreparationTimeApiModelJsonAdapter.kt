/*
 * Converts PreparationTimeApiModel to and from a JSON object with an integer "value" and a string
 * "name". fromJson gathers both into nullable locals and skips unknown names. It builds the model
 * only when both values were present and non-null. toJson writes "value" and then "name".
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class PreparationTimeApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PreparationTimeApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "name")

  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * 45 is the exact length of the result: a 21-character prefix, the 23-character class name and
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PreparationTimeApiModel").append(')')
    }

  public override fun fromJson(reader: JsonReader): PreparationTimeApiModel {
    var value_: Int? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> value_ =
            intAdapter.fromJson(reader) ?: throw unexpectedNull("value__", "value", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()


    // For {"value": 15} the loop ends with name still null, so construction throws missingProperty
    // for name.
    return PreparationTimeApiModel(
      value = value_ ?: throw missingProperty("value__", "value", reader),
      name = name ?: throw missingProperty("name", "name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: PreparationTimeApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
