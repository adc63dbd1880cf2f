/*
 * Converts ChooseAlternativeWorkoutProgramApiModel to and from a JSON object whose only required
 * key is "workoutProgramId". Unknown keys are skipped, and a missing key or a null value throws.
 */
package com.veltelio.uniwell.data.api.models.workout.program.best_fit.alternative

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChooseAlternativeWorkoutProgramApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChooseAlternativeWorkoutProgramApiModel>() {
  /**
   * Index 0 is the only key that fromJson handles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("workoutProgramId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "programId")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("ChooseAlternativeWorkoutProgramApiModel").append(')')
      }

  override fun fromJson(reader: JsonReader): ChooseAlternativeWorkoutProgramApiModel {
    var programId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null throws at once; a non-numeric value fails inside intAdapter.
        0 -> programId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programId",
            "workoutProgramId", reader)
      }
    }
    reader.endObject()
    // If the key never appeared, programId is still null, so an empty object {} throws
    // missingProperty here.
    return ChooseAlternativeWorkoutProgramApiModel(programId = programId ?: throw
        Util.missingProperty("programId", "workoutProgramId", reader))
  }

  /**
   * Writes only the workoutProgramId key, using the JSON name rather than the property name.
   */
  override fun toJson(writer: JsonWriter, value_: ChooseAlternativeWorkoutProgramApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workoutProgramId")
    intAdapter.toJson(writer, value_.programId)
    writer.endObject()
  }
}
