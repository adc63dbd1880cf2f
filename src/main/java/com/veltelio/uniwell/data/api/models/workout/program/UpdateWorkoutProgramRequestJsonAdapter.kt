/*
 * Reads and writes UpdateWorkoutProgramRequest as a JSON object holding one required key,
 * workoutProgramProfile. Its value is handled by the adapter Moshi supplies for
 * WorkoutProgramSettingsApiModel, and other keys are skipped when reading.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UpdateWorkoutProgramRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateWorkoutProgramRequest>() {
    /**
     * The JSON key differs from the property name workoutProgram, and both names appear in the
     * error messages below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workoutProgramProfile")

    private val workoutProgramSettingsAdapter: JsonAdapter<WorkoutProgramSettingsApiModel> =
        moshi.adapter(WorkoutProgramSettingsApiModel::class.java, emptySet(), "workoutProgram")

    override fun fromJson(reader: JsonReader): UpdateWorkoutProgramRequest {
        reader.beginObject()
        var workoutProgram: WorkoutProgramSettingsApiModel? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null value throws, and a repeated key keeps the last object
                    // read.
                    workoutProgram = workoutProgramSettingsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workoutProgram", "workoutProgramProfile", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key is detected only after the whole object has been consumed.
        return UpdateWorkoutProgramRequest(workoutProgram ?: throw Util.missingProperty("workoutProgram", "workoutProgramProfile", reader))
    }

    override fun toJson(writer: JsonWriter, value: UpdateWorkoutProgramRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Output uses the JSON key, not the property name.
        writer.name("workoutProgramProfile")
        workoutProgramSettingsAdapter.toJson(writer, value.workoutProgram)
        writer.endObject()
    }

    /**
     * Capacity 49 is 21 prefix characters, 27 for the name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UpdateWorkoutProgramRequest")
        append(')')
    }
}
