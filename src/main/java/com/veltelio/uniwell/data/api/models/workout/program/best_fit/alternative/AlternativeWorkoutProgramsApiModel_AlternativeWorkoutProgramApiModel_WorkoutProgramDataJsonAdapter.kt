/*
 * Converts WorkoutProgramData to and from a JSON object with Moshi. The object has four required,
 * non-null fields, and the JSON key "workoutPlace" maps to the property workoutPlaceSystemName.
 * fromJson reads keys in any order into nullable locals, skips unknown keys, and builds the object
 * only after the whole object has been read. toJson always writes all four keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.workout.program.best_fit.alternative

import com.veltelio.uniwell.data.api.models.workout.program.best_fit.alternative.AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.WorkoutProgramData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AlternativeWorkoutProgramsApiModel_AlternativeWorkoutProgramApiModel_WorkoutProgramDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutProgramData>() {
  /**
   * The indexes 0 to 3 of these names match the when branches in fromJson, so reordering them
   * sends values into the wrong locals.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("titleTranslationKey",
      "description", "workoutsAmount", "workoutPlace")

  /**
   * This one String adapter is shared by all three string fields; the name argument only labels
   * it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "titleTranslationKey")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "workoutsAmount")

  override fun toString(): String = buildString(109) {
      append("GeneratedJsonAdapter(").append("AlternativeWorkoutProgramsApiModel.AlternativeWorkoutProgramApiModel.WorkoutProgramData").append(')')
      }

  override fun fromJson(reader: JsonReader): WorkoutProgramData {
    var titleTranslationKey: String? = null
    var description: String? = null
    var workoutsAmount: Int? = null
    var workoutPlaceSystemName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a known key, or -1 for an unknown one, which is skipped
      // with its value so extra keys do not fail parsing.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null fails at once rather than leaving the local null; a repeated key
        // overwrites the earlier value.
        0 -> titleTranslationKey = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("titleTranslationKey", "titleTranslationKey", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> workoutsAmount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("workoutsAmount", "workoutsAmount", reader)
        // Errors name the property and the JSON key separately, because here they differ.
        3 -> workoutPlaceSystemName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("workoutPlaceSystemName", "workoutPlace", reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so missingProperty is thrown; for example,
    // an object holding only three of the keys fails here.
    return WorkoutProgramData(
        titleTranslationKey = titleTranslationKey ?: throw
            Util.missingProperty("titleTranslationKey", "titleTranslationKey", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        workoutsAmount = workoutsAmount ?: throw
            Util.missingProperty("workoutsAmount", "workoutsAmount", reader),
        workoutPlaceSystemName = workoutPlaceSystemName ?: throw
            Util.missingProperty("workoutPlaceSystemName", "workoutPlace", reader)
    )
  }

  /**
   * A null value throws, so callers that may pass null need a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: WorkoutProgramData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("titleTranslationKey")
    stringAdapter.toJson(writer, value_.titleTranslationKey)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("workoutsAmount")
    intAdapter.toJson(writer, value_.workoutsAmount)
    // The JSON name is written, not the property name, so the output reads back through fromJson.
    writer.name("workoutPlace")
    stringAdapter.toJson(writer, value_.workoutPlaceSystemName)
    writer.endObject()
  }
}
