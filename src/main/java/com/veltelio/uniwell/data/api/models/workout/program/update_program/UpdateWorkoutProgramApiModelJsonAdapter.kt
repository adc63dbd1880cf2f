/*
 * Reads and writes UpdateWorkoutProgramApiModel with Moshi by matching keys by hand. The
 * constructor fetches one delegate adapter per value type from the given Moshi. fromJson gathers
 * each key into a local and builds the model only after the object closes. toJson writes the seven
 * keys in a fixed order.
 */
package com.veltelio.uniwell.data.api.models.workout.program.update_program

import com.veltelio.uniwell.data.api.models.workout.program.WorkoutSettingApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateWorkoutProgramApiModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateWorkoutProgramApiModel>() {

    /**
     * The key order sets the indices that selectName returns, so the when branches in fromJson
     * must stay in step with it; for example, "fitnessLevel" is index 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("problemZones",
            "goal", "equipment", "difficulty", "fitnessLevel", "workoutProgramType",
            "workoutPlace")

    private val problemZonesAdapter: JsonAdapter<List<WorkoutSettingApiModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            WorkoutSettingApiModel::class.java), emptySet(), "problemZones")

    /**
     * Goal, equipment and difficulty all use this adapter because they share a type; the "goal"
     * label passed to Moshi does not limit which keys use it.
     */
    private val workoutSettingAdapter: JsonAdapter<WorkoutSettingApiModel?> =
            moshi.adapter(WorkoutSettingApiModel::class.java, emptySet(), "goal")

    private val integerAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "fitnessLevel")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "workoutProgramType")

    /**
     * This has the same value type as workoutSettingAdapter but is typed non-null. A JSON null
     * still comes back as null, and fromJson turns that into an error.
     */
    private val workoutPlaceAdapter: JsonAdapter<WorkoutSettingApiModel> =
            moshi.adapter(WorkoutSettingApiModel::class.java, emptySet(), "workoutPlace")

    override fun fromJson(reader: JsonReader): UpdateWorkoutProgramApiModel {
        // Each field starts as null so that absent keys can be told apart; if a key appears twice,
        // the last value wins.
        var problemZones: List<WorkoutSettingApiModel>? = null
        var goal: WorkoutSettingApiModel? = null
        var equipment: WorkoutSettingApiModel? = null
        var difficulty: WorkoutSettingApiModel? = null
        var fitnessLevel: Int? = null
        var workoutProgramType: String? = null
        var workoutPlace: WorkoutSettingApiModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> problemZones = problemZonesAdapter.fromJson(reader)
                1 -> goal = workoutSettingAdapter.fromJson(reader)
                2 -> equipment = workoutSettingAdapter.fromJson(reader)
                3 -> difficulty = workoutSettingAdapter.fromJson(reader)
                4 -> fitnessLevel = integerAdapter.fromJson(reader)
                // An explicit JSON null for a required key fails here with unexpectedNull. A key
                // that never appears fails later with missingProperty.
                5 -> workoutProgramType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("workoutProgramType", "workoutProgramType", reader)
                6 -> workoutPlace = workoutPlaceAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("workoutPlace","workoutPlace", reader)
                -1 -> {
                    // selectName returns -1 for an unknown key, and both its name and value are
                    // skipped so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields pass through as read, or null if absent; the two required ones throw if
        // they were never seen.
        return UpdateWorkoutProgramApiModel(
            problemZones,
            goal,
            equipment,
            difficulty,
            fitnessLevel,
            workoutProgramType ?: throw Util.missingProperty("workoutProgramType",
                    "workoutProgramType", reader),
            workoutPlace ?: throw Util.missingProperty("workoutPlace",
                    "workoutPlace", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateWorkoutProgramApiModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields still go through their adapters; with Moshi's default
        // serializeNulls off, such keys are left out of the output.
        writer.beginObject()
        writer.name("problemZones")
        problemZonesAdapter.toJson(writer, value.problemZones)
        writer.name("goal")
        workoutSettingAdapter.toJson(writer, value.goal)
        writer.name("equipment")
        workoutSettingAdapter.toJson(writer, value.equipment)
        writer.name("difficulty")
        workoutSettingAdapter.toJson(writer, value.difficulty)
        writer.name("fitnessLevel")
        integerAdapter.toJson(writer, value.fitnessLevel)
        writer.name("workoutProgramType")
        stringAdapter.toJson(writer, value.workoutProgramType)
        writer.name("workoutPlace")
        workoutPlaceAdapter.toJson(writer, value.workoutPlace)
        writer.endObject()
    }

    /**
     * The capacity is exact: 21 for "GeneratedJsonAdapter(", 28 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UpdateWorkoutProgramApiModel").append(')')
    }
}
