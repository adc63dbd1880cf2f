/*
 * Reads and writes WorkoutProgramSettingsApiModel as a JSON object with nine keys, using
 * sub-adapters resolved once from Moshi. fromJson collects each key's value into a nullable local
 * and skips unknown keys. After the object closes, it builds the model, and three fields are
 * mandatory: programId, programTypeInfo and workoutPlace. The optional fields are passed through
 * as read, so an absent key and an explicit JSON null both give null. toJson writes the same keys
 * back under their JSON names.
 */
package com.veltelio.uniwell.data.api.models.workout.program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class WorkoutProgramSettingsApiModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkoutProgramSettingsApiModel>() {
  /**
   * The position of each name is the index matched in fromJson's when branches, from 0 to 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("originalWorkoutProgramId",
      "problemZones", "goal", "equipment", "difficulty", "fitnessLevel", "startDate", "type",
      "workoutPlace")

  private val programIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "programId")

  private val problemZonesAdapter: JsonAdapter<List<WorkoutSettingApiModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutSettingApiModel::class.java),
      emptySet(), "problemZones")

  /**
   * One adapter serves goal, equipment and difficulty (indices 2, 3 and 4), since all three share
   * a type and are stored without a null check.
   */
  private val workoutSettingAdapter: JsonAdapter<WorkoutSettingApiModel?> =
      moshi.adapter(WorkoutSettingApiModel::class.java, emptySet(), "goal")

  /**
   * The boxed Integer type lets a JSON null or an absent key leave fitnessLevel null.
   */
  private val fitnessLevelAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "fitnessLevel")

  private val startDateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "startDate")

  private val programTypeInfoAdapter: JsonAdapter<ProgramTypeInfoApiModel> =
      moshi.adapter(ProgramTypeInfoApiModel::class.java, emptySet(), "programTypeInfo")

  /**
   * This is the same model type as workoutSettingAdapter, but its result feeds a required field
   * and is null-checked in fromJson.
   */
  private val workoutPlaceAdapter: JsonAdapter<WorkoutSettingApiModel> =
      moshi.adapter(WorkoutSettingApiModel::class.java, emptySet(), "workoutPlace")

  override fun fromJson(reader: JsonReader): WorkoutProgramSettingsApiModel {
    // No defaults exist here. Every local starts null, and whatever stays null after parsing is
    // either passed on as null or, for the three required fields, raises an error.
    var programId: String? = null
    var problemZones: List<WorkoutSettingApiModel>? = null
    var goal: WorkoutSettingApiModel? = null
    var equipment: WorkoutSettingApiModel? = null
    var difficulty: WorkoutSettingApiModel? = null
    var fitnessLevel: Int? = null
    var startDate: String? = null
    var programTypeInfo: ProgramTypeInfoApiModel? = null
    var workoutPlace: WorkoutSettingApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The error names both the Kotlin property and the JSON key, because the two differ
          // here.
          programId = programIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("programId",
              "originalWorkoutProgramId", reader)
        }
        1 -> {
          // No null check is applied, so "problemZones": null and a missing key produce the same
          // result.
          problemZones = problemZonesAdapter.fromJson(reader)
        }
        2 -> {
          goal = workoutSettingAdapter.fromJson(reader)
        }
        3 -> {
          equipment = workoutSettingAdapter.fromJson(reader)
        }
        4 -> {
          difficulty = workoutSettingAdapter.fromJson(reader)
        }
        5 -> {
          fitnessLevel = fitnessLevelAdapter.fromJson(reader)
        }
        6 -> {
          startDate = startDateAdapter.fromJson(reader)
        }
        // The JSON key "type" fills programTypeInfo, and an explicit null is rejected at once.
        7 -> programTypeInfo = programTypeInfoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("programTypeInfo", "type", reader)
        8 -> workoutPlace = workoutPlaceAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("workoutPlace", "workoutPlace", reader)
      }
    }
    reader.endObject()
    // Missing required keys are detected only here, after the whole object has been consumed. They
    // are checked in the order programId, programTypeInfo, then workoutPlace.
    return WorkoutProgramSettingsApiModel(
        programId = programId ?: throw Util.missingProperty("programId",
            "originalWorkoutProgramId", reader),
        problemZones = problemZones,
        goal = goal,
        equipment = equipment,
        difficulty = difficulty,
        fitnessLevel = fitnessLevel,
        startDate = startDate,
        programTypeInfo = programTypeInfo ?: throw Util.missingProperty("programTypeInfo",
            "type", reader),
        workoutPlace = workoutPlace ?: throw Util.missingProperty("workoutPlace",
            "workoutPlace", reader)
    )
  }

  /**
   * Null optional fields are handed to their adapters unchanged. Whether their keys then appear
   * depends on the writer's null-serialisation setting.
   */
  override fun toJson(writer: JsonWriter, value: WorkoutProgramSettingsApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("originalWorkoutProgramId")
    programIdAdapter.toJson(writer, value.programId)
    writer.name("problemZones")
    problemZonesAdapter.toJson(writer, value.problemZones)
    writer.name("goal")
    workoutSettingAdapter.toJson(writer, value.goal)
    writer.name("equipment")
    workoutSettingAdapter.toJson(writer, value.equipment)
    writer.name("difficulty")
    workoutSettingAdapter.toJson(writer, value.difficulty)
    writer.name("fitnessLevel")
    fitnessLevelAdapter.toJson(writer, value.fitnessLevel)
    writer.name("startDate")
    startDateAdapter.toJson(writer, value.startDate)
    writer.name("type")
    programTypeInfoAdapter.toJson(writer, value.programTypeInfo)
    writer.name("workoutPlace")
    workoutPlaceAdapter.toJson(writer, value.workoutPlace)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("WorkoutProgramSettingsApiModel").append(')') }
}
