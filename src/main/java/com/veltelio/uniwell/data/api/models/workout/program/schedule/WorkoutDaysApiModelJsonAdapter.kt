/*
 * Converts WorkoutDaysApiModel to and from a JSON object that holds one required key,
 * "workoutDays", a list of WorkoutDay. The list and its elements are handled by an adapter that
 * Moshi builds for List<WorkoutDay>. Unknown keys are ignored, and a null or absent list throws.
 */
package com.veltelio.uniwell.data.api.models.workout.program.schedule

import com.veltelio.uniwell.data.api.models.workout.program.schedule.WorkoutDaysApiModel.WorkoutDay
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class WorkoutDaysApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutDaysApiModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("workoutDays")

  /**
   * This adapter is resolved for the parameterized type List<WorkoutDay>, so the element
   * conversion comes from Moshi's adapter for WorkoutDay.
   */
  private val listAdapter: JsonAdapter<List<WorkoutDay>> = moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutDay::class.java), emptySet(), "workoutDays")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("WorkoutDaysApiModel").append(')')
      }

  override fun fromJson(reader: JsonReader): WorkoutDaysApiModel {
    var workoutDays: List<WorkoutDay>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null list throws; an empty JSON array is accepted and gives an empty list.
        0 -> workoutDays = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutDays",
            "workoutDays", reader)
      }
    }
    reader.endObject()
    // An object without "workoutDays" reaches here with the local still null and throws
    // missingProperty.
    return WorkoutDaysApiModel(workoutDays = workoutDays ?: throw
        Util.missingProperty("workoutDays", "workoutDays", reader))
  }

  /**
   * A null value throws, so the caller must wrap the adapter with nullSafe to write nulls.
   */
  override fun toJson(writer: JsonWriter, value_: WorkoutDaysApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("workoutDays")
    listAdapter.toJson(writer, value_.workoutDays)
    writer.endObject()
  }
}
