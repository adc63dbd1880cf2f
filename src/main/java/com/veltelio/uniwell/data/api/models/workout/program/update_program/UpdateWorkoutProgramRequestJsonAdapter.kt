/*
 * Reads and writes UpdateWorkoutProgramRequest as a one-key JSON object. Its key,
 * workoutProgramProfile, differs from the Kotlin property name. Reading and writing the inner
 * object is handed to the adapter Moshi supplies for UpdateWorkoutProgramApiModel, so that
 * adapter's rules for required fields also decide whether the nested value parses.
 */
package com.veltelio.uniwell.data.api.models.workout.program.update_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateWorkoutProgramRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateWorkoutProgramRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("workoutProgramProfile")

    private val updateWorkoutProgramApiModelAdapter: JsonAdapter<UpdateWorkoutProgramApiModel> =
            moshi.adapter(UpdateWorkoutProgramApiModel::class.java, emptySet(), "workoutProgram")

    override fun fromJson(reader: JsonReader): UpdateWorkoutProgramRequest {
        var workoutProgram: UpdateWorkoutProgramApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors name both the property, workoutProgram, and the JSON key,
                // workoutProgramProfile; a JSON null here fails at once.
                0 -> workoutProgram = updateWorkoutProgramApiModelAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("workoutProgram", "workoutProgramProfile", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateWorkoutProgramRequest(
            workoutProgram ?: throw Util.missingProperty("workoutProgram", "workoutProgramProfile", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateWorkoutProgramRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("workoutProgramProfile")
        updateWorkoutProgramApiModelAdapter.toJson(writer, value.workoutProgram)
        writer.endObject()
    }

    /**
     * The capacity is exact: 21 for "GeneratedJsonAdapter(", 27 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UpdateWorkoutProgramRequest").append(')')
    }
}
