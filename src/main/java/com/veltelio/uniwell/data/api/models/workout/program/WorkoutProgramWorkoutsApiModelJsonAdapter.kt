/*
 * Converts a WorkoutProgramWorkoutsApiModel to and from a JSON object whose only recognized key is
 * "workoutDates", handing each list element to the Dates adapter that Moshi supplies. fromJson
 * reads keys in any order, drops unknown ones and then builds the model, while toJson always
 * writes the single key.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WorkoutProgramWorkoutsApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WorkoutProgramWorkoutsApiModel>() {

    /**
     * Name table for selectName: "workoutDates" gives index 0, and any other key gives -1 and
     * falls to the else branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workoutDates")

    private val workoutDatesAdapter: JsonAdapter<List<WorkoutProgramWorkoutsApiModel.Dates>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WorkoutProgramWorkoutsApiModel.Dates::class.java
            ),
            emptySet(),
            "workoutDates"
        )

    override fun fromJson(reader: JsonReader): WorkoutProgramWorkoutsApiModel {
        var workoutDates: List<WorkoutProgramWorkoutsApiModel.Dates>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here instead of leaving the field unset; if the key
                // repeats, the last value wins.
                0 -> workoutDates = workoutDatesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workoutDates", "workoutDates", reader)
                else -> {
                    // Unknown keys are consumed name first and then value, so the reader stays
                    // aligned for the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body without the key, such as {}, throws a missing-property error here instead of
        // yielding an empty list.
        return WorkoutProgramWorkoutsApiModel(
            workoutDates = workoutDates ?: throw Util.missingProperty(
                "workoutDates",
                "workoutDates",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutProgramWorkoutsApiModel?) {
        // A null model is rejected instead of being written as JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("workoutDates")
        workoutDatesAdapter.toJson(writer, value.workoutDates)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(WorkoutProgramWorkoutsApiModel)"
}
