/*
 * Converts between JSON objects and SignupQuizApiModel for Moshi. fromJson collects values by name
 * into locals, skipping unknown names, and calls the constructor once the object ends. toJson
 * writes all seven names in constructor order. Only diet may be null or absent, so no default mask
 * or reflective constructor is needed.
 */
package com.veltelio.uniwell.data.api.models.profile.quiz

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SignupQuizApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignupQuizApiModel>() {
  /**
   * The indexes 0 to 6 that selectName returns follow this order and must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("measurementUnit",
      "currentWeight", "targetWeight", "height", "age", "diet", "steps")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "measurementUnit")

  /**
   * Shared by currentWeight, targetWeight and height. A JSON null read for any of them throws
   * unexpectedNull.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "currentWeight")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "age")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "diet")

  /**
   * The parameterized Map<String, List<String>> type makes Moshi build nested adapters for the
   * steps map and its lists.
   */
  private val mapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "steps")

  public override fun fromJson(reader: JsonReader): SignupQuizApiModel = reader.let {
    var measurementUnit: String? = null
    var currentWeight: Float? = null
    var targetWeight: Float? = null
    var height: Float? = null
    var age: Int? = null
    var diet: String? = null
    var steps: Map<String, List<String>>? = null

    reader.beginObject()
    while (it.hasNext()) {
      when (it.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          it.skipName()
          // Consumes the unknown name's entire value, nested structures included, so parsing
          // resumes at the next name.
          it.skipValue()
        }
        0 -> {
          // An explicit null for a required field fails here. A field that never appears is caught
          // after the loop.
          measurementUnit = stringAdapter.fromJson(it) ?: throw Util.unexpectedNull("measurementUnit",
              "measurementUnit", it)
        }
        1 -> {
          currentWeight = floatAdapter.fromJson(it) ?: throw Util.unexpectedNull("currentWeight",
              "currentWeight", it)
        }
        2 -> {
          targetWeight = floatAdapter.fromJson(it) ?: throw Util.unexpectedNull("targetWeight",
              "targetWeight", it)
        }
        3 -> {
          height = floatAdapter.fromJson(it) ?: throw Util.unexpectedNull("height", "height", it)
        }
        4 -> {
          age = intAdapter.fromJson(it) ?: throw Util.unexpectedNull("age", "age", it)
        }
        5 -> {
          // diet is the only field where a JSON null is kept. It also stays null when its name is
          // absent.
          diet = nullableStringAdapter.fromJson(it)
        }
        6 -> {
          steps = mapOfStringListOfStringAdapter.fromJson(it) ?: throw Util.unexpectedNull("steps",
              "steps", it)
        }
      }
    }
    it.endObject()
    // A required local that is still null here means its name never appeared, so missingProperty
    // is thrown. With duplicate names the last value read wins.
    SignupQuizApiModel(
      measurementUnit = measurementUnit ?: throw Util.missingProperty("measurementUnit",
          "measurementUnit", it),
      currentWeight = currentWeight ?: throw Util.missingProperty("currentWeight", "currentWeight",
          it),
      targetWeight = targetWeight ?: throw Util.missingProperty("targetWeight", "targetWeight", it),
      height = height ?: throw Util.missingProperty("height", "height", it),
      age = age ?: throw Util.missingProperty("age", "age", it),
      diet = diet,
      steps = steps ?: throw Util.missingProperty("steps", "steps", it)
    )
  }

  public override fun toJson(writer: JsonWriter, value: SignupQuizApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("measurementUnit")
    stringAdapter.toJson(writer, value.measurementUnit)
    writer.name("currentWeight")
    floatAdapter.toJson(writer, value.currentWeight)
    writer.name("targetWeight")
    floatAdapter.toJson(writer, value.targetWeight)
    writer.name("height")
    floatAdapter.toJson(writer, value.height)
    writer.name("age")
    intAdapter.toJson(writer, value.age)
    writer.name("diet")
    nullableStringAdapter.toJson(writer, value.diet)
    writer.name("steps")
    mapOfStringListOfStringAdapter.toJson(writer, value.steps)
    writer.endObject()
  }

  /**
   * Capacity 40 matches the result length: 21 for GeneratedJsonAdapter( plus 18 for
   * SignupQuizApiModel plus one parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SignupQuizApiModel").append(')')
    }
}
