/*
 * Converts WorkoutApiModel to and from JSON with Moshi. The constructor resolves nine child
 * adapters from the Moshi instance, one per distinct field type, and builds parameterized Types
 * for the map and the three lists. fromJson gathers all eleven keys into local nullables and skips
 * unknown keys. It rejects nulls on the six required keys and, after endObject, reports the first
 * of them that is absent. toJson writes all eleven keys in declaration order under their JSON
 * names.
 */
package com.veltelio.uniwell.data.api.models.workout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.profile.PropertyApiModel
import com.veltelio.uniwell.data.api.models.workout.exercise.EquipmentApiModel

import java.lang.reflect.Type

public final class WorkoutApiModelJsonAdapter : JsonAdapter<WorkoutApiModel> {
  /**
   * Order matters here: selectName returns 0 for id through 10 for equipmentItems, matching the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options

  /**
   * Shared by id and name, since both are required strings.
   */
  private val stringAdapter: JsonAdapter<String>

  private val intAdapter: JsonAdapter<Int>

  /**
   * Used for calories, which fromJson treats as required: a null result throws.
   */
  private val nullableAmountApiModelAdapter: JsonAdapter<AmountApiModel>

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>>

  private val listOfPropertyApiModelAdapter: JsonAdapter<List<PropertyApiModel>>

  private val nullableBooleanAdapter: JsonAdapter<Boolean?>

  /**
   * Shared by countExercises and durationPausePerRepeats, so both get the same boxed Int handling.
   */
  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableListOfWorkoutItemApiModelAdapter: JsonAdapter<List<WorkoutItemApiModel>?>

  private val nullableListOfEquipmentApiModelAdapter: JsonAdapter<List<EquipmentApiModel>?>

  public constructor(moshi: Moshi) : super() {
    val options: JsonReader.Options = JsonReader.Options.of("id", "name", "duration", "calories", "media", "properties",
        "perfectMatch", "countExercises", "durationPausePerRepeats", "exercises", "equipmentItems")
    this.options = options
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    this.stringAdapter = stringAdapter
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "duration")
    this.intAdapter = intAdapter
    val nullableAmountApiModelAdapter: JsonAdapter<AmountApiModel> =
        moshi.adapter(AmountApiModel::class.java, emptySet(), "calories")
    this.nullableAmountApiModelAdapter = nullableAmountApiModelAdapter
    val type: Type = Types.newParameterizedType(
        Map::class.java,
        String::class.java,
        String::class.java
    )
    val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(type, emptySet(),
        "media")
    this.mapOfStringStringAdapter = mapOfStringStringAdapter
    // Each list element type needs its own parameterized Type so that Moshi can find the element
    // adapter.
    val propertyListType: Type = Types.newParameterizedType(
        List::class.java,
        PropertyApiModel::class.java
    )
    val listOfPropertyApiModelAdapter: JsonAdapter<List<PropertyApiModel>> =
        moshi.adapter(propertyListType,
        emptySet(), "properties")
    this.listOfPropertyApiModelAdapter = listOfPropertyApiModelAdapter
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "perfectMatch")
    this.nullableBooleanAdapter = nullableBooleanAdapter
    // The "exercisesCount" label only appears in error messages, even though this adapter also
    // reads durationPausePerRepeats.
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "exercisesCount")
    this.nullableIntAdapter = nullableIntAdapter
    val workoutItemListType: Type = Types.newParameterizedType(
        List::class.java,
        WorkoutItemApiModel::class.java
    )
    val nullableListOfWorkoutItemApiModelAdapter: JsonAdapter<List<WorkoutItemApiModel>?> =
        moshi.adapter(workoutItemListType,
        emptySet(), "exercises")
    this.nullableListOfWorkoutItemApiModelAdapter = nullableListOfWorkoutItemApiModelAdapter
    val equipmentListType: Type = Types.newParameterizedType(
        List::class.java,
        EquipmentApiModel::class.java
    )
    // Labelled with the Kotlin name equipment, while the JSON key is equipmentItems.
    val nullableListOfEquipmentApiModelAdapter: JsonAdapter<List<EquipmentApiModel>?> =
        moshi.adapter(equipmentListType,
        emptySet(), "equipment")
    this.nullableListOfEquipmentApiModelAdapter = nullableListOfEquipmentApiModelAdapter
  }

  public override fun fromJson(reader: JsonReader): WorkoutApiModel {
    // Each local starts as null so that an absent key can be told apart after the loop.
    var id: String? = null
    var name: String? = null
    var duration: Int? = null
    var calories: AmountApiModel? = null
    var media: Map<String, String>? = null
    var properties: List<PropertyApiModel>? = null
    var perfectMatch: Boolean? = null
    var exercisesCount: Int? = null
    var shortRestDuration: Int? = null
    var exercises: List<WorkoutItemApiModel>? = null
    var equipment: List<EquipmentApiModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys are skipped name and value, and a repeated key overwrites the earlier
          // value.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present null on any required key fails immediately; for example, "name": null throws
          // before the rest of the object is read.
          id = this.stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          name = this.stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
        }
        2 -> {
          duration = this.intAdapter.fromJson(reader)
          if (duration == null) {
            throw Util.unexpectedNull("duration", "duration", reader)
          }
        }
        3 -> {
          calories = this.nullableAmountApiModelAdapter.fromJson(reader)
          if (calories == null) {
            throw Util.unexpectedNull("calories", "calories", reader)
          }
        }
        4 -> {
          media = this.mapOfStringStringAdapter.fromJson(reader)
          if (media == null) {
            throw Util.unexpectedNull("media", "media", reader)
          }
        }
        5 -> {
          properties = this.listOfPropertyApiModelAdapter.fromJson(reader)
          if (properties == null) {
            throw Util.unexpectedNull("properties", "properties", reader)
          }
        }
        // Optional keys take whatever their adapter returns, so null and absent both leave the
        // field null.
        6 -> perfectMatch = this.nullableBooleanAdapter.fromJson(reader)
        7 -> exercisesCount = this.nullableIntAdapter.fromJson(reader)
        8 -> shortRestDuration = this.nullableIntAdapter.fromJson(reader)
        // exercises and equipment stay null when absent rather than becoming empty lists.
        9 -> exercises = this.nullableListOfWorkoutItemApiModelAdapter.fromJson(reader)
        10 -> equipment = this.nullableListOfEquipmentApiModelAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Missing required keys are checked in the order id, name, duration, calories, media,
    // properties. For {"id":"w1","duration":20}, the error names name and not the later missing
    // fields.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    } else {
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      } else {
        if (duration == null) {
          throw Util.missingProperty("duration", "duration", reader)
        } else {
          if (calories == null) {
            throw Util.missingProperty("calories", "calories", reader)
          } else {
            if (media == null) {
              throw Util.missingProperty("media", "media", reader)
            } else {
              if (properties == null) {
                throw Util.missingProperty("properties", "properties", reader)
              } else {
                // The locals are passed by position, so this argument order must follow the
                // constructor's parameter order.
                return WorkoutApiModel(id, name, duration, calories, media, properties,
                    perfectMatch, exercisesCount, shortRestDuration, exercises, equipment)
              }
            }
          }
        }
      }
    }
  }

  public override fun toJson(writer: JsonWriter, value: WorkoutApiModel?) {
    if (value == null) {
      // Null models are rejected, so callers needing null output must wrap the adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("id")
      this.stringAdapter.toJson(writer, value.id)
      writer.name("name")
      this.stringAdapter.toJson(writer, value.name)
      writer.name("duration")
      this.intAdapter.toJson(writer, value.duration)
      writer.name("calories")
      this.nullableAmountApiModelAdapter.toJson(writer, value.calories)
      writer.name("media")
      this.mapOfStringStringAdapter.toJson(writer, value.media)
      writer.name("properties")
      this.listOfPropertyApiModelAdapter.toJson(writer, value.properties)
      // Optional fields are always written, even when null, and their adapters decide how null is
      // emitted.
      writer.name("perfectMatch")
      this.nullableBooleanAdapter.toJson(writer, value.perfectMatch)
      // Kotlin names map back to their JSON keys here, so exercisesCount is written as
      // countExercises and the output can be read again by fromJson.
      writer.name("countExercises")
      this.nullableIntAdapter.toJson(writer, value.exercisesCount)
      writer.name("durationPausePerRepeats")
      this.nullableIntAdapter.toJson(writer, value.shortRestDuration)
      writer.name("exercises")
      this.nullableListOfWorkoutItemApiModelAdapter.toJson(writer, value.exercises)
      writer.name("equipmentItems")
      this.nullableListOfEquipmentApiModelAdapter.toJson(writer, value.equipment)
      writer.endObject()
    }
  }

  public override fun toString(): String {
      // 37 = 20 + 1 + 15 + 1, the length of GeneratedJsonAdapter(WorkoutApiModel).
      return buildString(37) {
        append("GeneratedJsonAdapter")
        append('(')
        append("WorkoutApiModel")
        append(')')
      }
  }
}
