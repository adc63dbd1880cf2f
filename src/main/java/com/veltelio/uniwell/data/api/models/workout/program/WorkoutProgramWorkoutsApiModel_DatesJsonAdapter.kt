/*
 * Maps one dated entry of a workout program, with the keys "date", "id" and "workouts", to and
 * from WorkoutProgramWorkoutsApiModel.Dates. Both string keys share one String adapter, and the
 * list goes through an adapter for List<WorkoutApiModel>. All three keys are required, and unknown
 * keys are skipped.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkoutProgramWorkoutsApiModel_DatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkoutProgramWorkoutsApiModel.Dates>() {

    /**
     * selectName returns 0, 1 or 2 by position in this list, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "id", "workouts")

    /**
     * Shared by "date" and "id"; the "date" label only tags this lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "date"
    )

    private val workoutsAdapter: JsonAdapter<List<WorkoutApiModel>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WorkoutApiModel::class.java),
        emptySet(),
        "workouts"
    )

    override fun fromJson(reader: JsonReader): WorkoutProgramWorkoutsApiModel.Dates {
        var date: String? = null
        var id: String? = null
        var workouts: List<WorkoutApiModel>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)
                // The JSON key "id" fills the property workoutProgramElementId, so the error names
                // the property first and the JSON key second.
                1 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workoutProgramElementId", "id", reader)
                2 -> workouts = workoutsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workouts", "workouts", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked in parameter order, so when both "date" and "id" are absent
        // the error reports "date".
        return WorkoutProgramWorkoutsApiModel.Dates(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            workoutProgramElementId = id
                ?: throw Util.missingProperty("workoutProgramElementId", "id", reader),
            workouts = workouts ?: throw Util.missingProperty("workouts", "workouts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutProgramWorkoutsApiModel.Dates?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("id")
        // The property is written back under "id", so toJson output can be read again by fromJson.
        stringAdapter.toJson(writer, value.workoutProgramElementId)
        writer.name("workouts")
        workoutsAdapter.toJson(writer, value.workouts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WorkoutProgramWorkoutsApiModel.Dates)"
}
