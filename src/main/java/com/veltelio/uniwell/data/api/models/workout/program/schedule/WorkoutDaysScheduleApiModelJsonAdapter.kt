/*
 * Converts WorkoutDaysScheduleApiModel to and from a JSON object with the keys "schedule" and
 * "suggestedSchedule". Unlike the other adapters, neither field is required: a missing key leaves
 * it null and nothing is thrown. A single adapter for WorkoutDaysApiModel serves both keys.
 */
package com.veltelio.uniwell.data.api.models.workout.program.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class WorkoutDaysScheduleApiModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkoutDaysScheduleApiModel>() {
  /**
   * Index 0 maps to schedule and index 1 to suggestedSchedule in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("schedule", "suggestedSchedule")

  /**
   * Both fields share this adapter because both have the type WorkoutDaysApiModel.
   */
  private val scheduleAdapter: JsonAdapter<WorkoutDaysApiModel?> = moshi.adapter(WorkoutDaysApiModel::class.java, emptySet(), "schedule")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("WorkoutDaysScheduleApiModel").append(')')
      }

  override fun fromJson(reader: JsonReader): WorkoutDaysScheduleApiModel {
    var schedule: WorkoutDaysApiModel? = null
    var suggestedSchedule: WorkoutDaysApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // The result is stored with no null check, because the property is nullable.
        0 -> schedule = scheduleAdapter.fromJson(reader)
        1 -> suggestedSchedule = scheduleAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Absent keys keep their initial null, so {} gives an object with both fields null.
    return WorkoutDaysScheduleApiModel(
        schedule = schedule,
        suggestedSchedule = suggestedSchedule
    )
  }

  /**
   * Both keys are always written, even when a field holds null.
   */
  override fun toJson(writer: JsonWriter, value_: WorkoutDaysScheduleApiModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("schedule")
    scheduleAdapter.toJson(writer, value_.schedule)
    writer.name("suggestedSchedule")
    scheduleAdapter.toJson(writer, value_.suggestedSchedule)
    writer.endObject()
  }
}
