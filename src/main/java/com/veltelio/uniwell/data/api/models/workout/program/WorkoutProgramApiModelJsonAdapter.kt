/*
 * Serialises WorkoutProgramApiModel, whose two nested objects are handled entirely by their own
 * Moshi adapters. fromJson hands each recognised key's value to the matching delegate, ignores
 * other keys, and assembles the model after endObject. Both fields are required: an explicit null
 * fails during the loop and an absent key fails at construction. toJson writes the workoutProgram
 * key and then the workoutProgramProfile key.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkoutProgramApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<WorkoutProgramApiModel>() {

    /**
     * JSON names differ from the Kotlin names. Index 0 is workoutProgram, which becomes info, and
     * index 1 is workoutProgramProfile, which becomes workoutProgramSettings.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("workoutProgram", "workoutProgramProfile")

    private val infoAdapter: JsonAdapter<WorkoutProgramInfoApiModel> = moshi.adapter(
        WorkoutProgramInfoApiModel::class.java, emptySet(), "info"
    )

    /**
     * Nested objects are decoded wholly by this delegate, so any rules for the settings object
     * live in its adapter, not here.
     */
    private val workoutProgramSettingsAdapter: JsonAdapter<WorkoutProgramSettingsApiModel> =
        moshi.adapter(
            WorkoutProgramSettingsApiModel::class.java, emptySet(), "workoutProgramSettings"
        )


    override fun fromJson(reader: JsonReader): WorkoutProgramApiModel {
        var info: WorkoutProgramInfoApiModel? = null
        var workoutProgramSettings: WorkoutProgramSettingsApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors pair the Kotlin name with the JSON key, for example info with
                // workoutProgram.
                0 -> info = infoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("info", "workoutProgram", reader)
                1 -> workoutProgramSettings = workoutProgramSettingsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workoutProgramSettings", "workoutProgramProfile", reader)
                -1 -> {
                    // Skipping lets extra server fields pass through without failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The order of the two checks decides which error appears when both keys are absent: info
        // is reported first.
        return WorkoutProgramApiModel(
            info = info ?: throw Util.missingProperty("info", "workoutProgram", reader),
            workoutProgramSettings = workoutProgramSettings
                ?: throw Util.missingProperty("workoutProgramSettings", "workoutProgramProfile", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WorkoutProgramApiModel?) {
        // Callers that may pass null need the nullSafe wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("workoutProgram")
        infoAdapter.toJson(writer, value.info)
        writer.name("workoutProgramProfile")
        workoutProgramSettingsAdapter.toJson(writer, value.workoutProgramSettings)
        writer.endObject()
    }

    /**
     * Capacity 44 equals the length of the appended label.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("WorkoutProgramApiModel").append(')')
    }

}
