/*
 * Converts DiaryApiModel to and from JSON with Moshi, handing each property to a nested adapter
 * that is resolved once in the constructor. Reading matches keys against a fixed option list and
 * collects values into local nullable variables, skipping unknown keys. The model is built only
 * after the object closes, so required fields are checked once every key has been seen. Writing
 * emits all six keys in one fixed order, using the JSON names rather than the Kotlin names.
 */
package com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.dairy.DayNutritionApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackedGroupApiModel
import com.veltelio.uniwell.data.api.models.dairy.WaterTrackerApiModel
import com.veltelio.uniwell.data.api.models.profile.AchievementApiModel
import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel

class DiaryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiaryApiModel>() {
  /**
   * The position of each name in this list is the index selectName returns, so reordering it would
   * send values to the wrong branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nutritions", "trackedFood", "trackedWeight",
      "currentWeightAchievement", "waterTracker", "workout")

  /**
   * Each adapter is looked up once per instance and reused for every read and write. The last
   * argument names the property in Moshi's error message if no adapter can be created for the
   * type.
   */
  private val nutritionAdapter: JsonAdapter<DayNutritionApiModel> =
      moshi.adapter(DayNutritionApiModel::class.java, emptySet(), "nutrition")

  /**
   * The element type is passed as a parameterized List type so each element is decoded as
   * TrackedGroupApiModel rather than as an untyped map.
   */
  private val todayMealCategoriesAdapter: JsonAdapter<List<TrackedGroupApiModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      TrackedGroupApiModel::class.java), emptySet(), "todayMealCategories")

  /**
   * Typed as nullable because an adapter obtained from Moshi accepts JSON null and returns null,
   * which fits the optional property.
   */
  private val trackedWeightAdapter: JsonAdapter<AmountApiModel?> =
      moshi.adapter(AmountApiModel::class.java, emptySet(), "trackedWeight")

  private val currentWeightAchievementAdapter: JsonAdapter<AchievementApiModel?> =
      moshi.adapter(AchievementApiModel::class.java, emptySet(), "currentWeightAchievement")

  private val waterTrackerAdapter: JsonAdapter<WaterTrackerApiModel> =
      moshi.adapter(WaterTrackerApiModel::class.java, emptySet(), "waterTracker")

  private val workoutAdapter: JsonAdapter<WorkoutApiModel?> =
      moshi.adapter(WorkoutApiModel::class.java, emptySet(), "workout")

  override fun fromJson(reader: JsonReader): DiaryApiModel {
    // Every local starts as null, so after the loop a null means the key never appeared. A key
    // that appears twice simply overwrites the earlier value.
    var nutrition: DayNutritionApiModel? = null
    var todayMealCategories: List<TrackedGroupApiModel>? = null
    var trackedWeight: AmountApiModel? = null
    var currentWeightAchievement: AchievementApiModel? = null
    var waterTracker: WaterTrackerApiModel? = null
    var workout: WorkoutApiModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching option, or -1 for a key not in the list; for
      // example "waterTracker" gives 4.
      when (reader.selectName(options)) {
        // A JSON null for a required key fails here, at the value itself, with unexpectedNull
        // naming both the Kotlin property and the JSON key.
        0 -> nutrition = nutritionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nutrition",
            "nutritions", reader)
        1 -> todayMealCategories = todayMealCategoriesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("todayMealCategories", "trackedFood", reader)
        // Optional properties stay null whether the key held null or never appeared, so the two
        // cases cannot be told apart afterwards.
        2 -> trackedWeight = trackedWeightAdapter.fromJson(reader)
        3 -> currentWeightAchievement = currentWeightAchievementAdapter.fromJson(reader)
        4 -> waterTracker = waterTrackerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("waterTracker", "waterTracker", reader)
        5 -> workout = workoutAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue is needed after skipName so the reader moves past the whole value, including
          // nested objects or arrays, before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required value still missing after the whole object is read throws missingProperty. For
    // example, a payload without "waterTracker" fails here even if every other key is valid.
    return DiaryApiModel(
        nutrition = nutrition ?: throw Util.missingProperty("nutrition", "nutritions", reader),
        todayMealCategories = todayMealCategories ?: throw Util.missingProperty("todayMealCategories",
            "trackedFood", reader),
        trackedWeight = trackedWeight,
        currentWeightAchievement = currentWeightAchievement,
        waterTracker = waterTracker ?: throw Util.missingProperty("waterTracker", "waterTracker",
            reader),
        workout = workout
    )
  }

  override fun toJson(writer: JsonWriter, value: DiaryApiModel?) {
    // Null is rejected because this adapter always writes an object; wrapping it with nullSafe
    // makes it emit JSON null instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nutritions")
    nutritionAdapter.toJson(writer, value.nutrition)
    writer.name("trackedFood")
    todayMealCategoriesAdapter.toJson(writer, value.todayMealCategories)
    writer.name("trackedWeight")
    // Optional values go to adapters that write JSON null for them. By Moshi's default the writer
    // then drops that key unless serializeNulls is enabled.
    trackedWeightAdapter.toJson(writer, value.trackedWeight)
    writer.name("currentWeightAchievement")
    currentWeightAchievementAdapter.toJson(writer, value.currentWeightAchievement)
    writer.name("waterTracker")
    waterTrackerAdapter.toJson(writer, value.waterTracker)
    writer.name("workout")
    workoutAdapter.toJson(writer, value.workout)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the model, for debugging output only.
   */
  override fun toString(): String = "GeneratedJsonAdapter(DiaryApiModel)"
}
