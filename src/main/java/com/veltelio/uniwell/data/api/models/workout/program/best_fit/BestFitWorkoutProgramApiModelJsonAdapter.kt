/*
 * Maps BestFitWorkoutProgramApiModel to and from a JSON object with four required keys, each
 * handled by its own adapter from Moshi: nested Workouts and Media objects, a
 * ProgramTypeInfoApiModel and a goalText string. fromJson collects values into nullable locals in
 * whatever order the keys arrive and skips unrecognized keys. It then checks that none is missing
 * before building the model, and toJson writes the four keys back in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.workout.program.best_fit

import com.veltelio.uniwell.data.api.models.workout.program.ProgramTypeInfoApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BestFitWorkoutProgramApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BestFitWorkoutProgramApiModel>() {

    /**
     * Positions 0 to 3 match the when branches in fromJson; reordering one without the other would
     * send values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "workouts",
        "workoutProgramType",
        "media",
        "goalText"
    )

    private val workoutsAdapter: JsonAdapter<BestFitWorkoutProgramApiModel.Workouts> = moshi.adapter(
        BestFitWorkoutProgramApiModel.Workouts::class.java,
        emptySet(),
        "workouts"
    )

    /**
     * The JSON key "workoutProgramType" fills the property programTypeInfo, so this label and the
     * error messages use the property name.
     */
    private val programTypeInfoAdapter: JsonAdapter<ProgramTypeInfoApiModel> = moshi.adapter(
        ProgramTypeInfoApiModel::class.java,
        emptySet(),
        "programTypeInfo"
    )

    private val mediaAdapter: JsonAdapter<BestFitWorkoutProgramApiModel.Media> = moshi.adapter(
        BestFitWorkoutProgramApiModel.Media::class.java,
        emptySet(),
        "media"
    )

    private val goalTextAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "goalText"
    )

    override fun fromJson(reader: JsonReader): BestFitWorkoutProgramApiModel {
        var workouts: BestFitWorkoutProgramApiModel.Workouts? = null
        var programTypeInfo: ProgramTypeInfoApiModel? = null
        var media: BestFitWorkoutProgramApiModel.Media? = null
        var goalText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch throws on an explicit JSON null, so a local stays null only when its
                // key is absent.
                0 -> workouts = workoutsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workouts", "workouts", reader)
                1 -> programTypeInfo = programTypeInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("programTypeInfo", "workoutProgramType", reader)
                2 -> media = mediaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("media", "media", reader)
                3 -> goalText = goalTextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("goalText", "goalText", reader)
                else -> {
                    // Skipping both name and value lets extra fields pass without breaking the
                    // read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in parameter order after the whole object is read; if "media" and "goalText"
        // are both absent, the error names "media".
        return BestFitWorkoutProgramApiModel(
            workouts = workouts ?: throw Util.missingProperty("workouts", "workouts", reader),
            programTypeInfo = programTypeInfo ?: throw Util.missingProperty(
                "programTypeInfo",
                "workoutProgramType",
                reader
            ),
            media = media ?: throw Util.missingProperty("media", "media", reader),
            goalText = goalText ?: throw Util.missingProperty("goalText", "goalText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BestFitWorkoutProgramApiModel?) {
        // A null model throws instead of producing JSON null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("workouts")
        workoutsAdapter.toJson(writer, value.workouts)
        // Written under the JSON key rather than the property name, so the output can be read back
        // by fromJson.
        writer.name("workoutProgramType")
        programTypeInfoAdapter.toJson(writer, value.programTypeInfo)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.name("goalText")
        goalTextAdapter.toJson(writer, value.goalText)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BestFitWorkoutProgramApiModel)"
}
