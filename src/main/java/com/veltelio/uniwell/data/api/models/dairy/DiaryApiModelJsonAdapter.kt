/*
 * Reads and writes a DiaryApiModel as a JSON object with seven known keys. Each key gets its own
 * delegate adapter, which is taken from the Moshi instance once at construction. fromJson routes
 * every key by its index in options, keeps the last value seen for a repeated key, and checks the
 * required fields only after the object ends. toJson writes all seven keys in a fixed order
 * through the same delegates.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.profile.AchievementApiModel
import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiaryApiModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiaryApiModel>() {
    /**
     * The positions here are the branch numbers in fromJson, so reordering or inserting a key
     * means renumbering the when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nutritions",
        "waterTracker",
        "trackedFood",
        "workout",
        "trackedWeight",
        "currentWeightAchievement",
        "feed"
    )

    private val dayNutritionAdapter: JsonAdapter<DayNutritionApiModel> =
        moshi.adapter(DayNutritionApiModel::class.java, emptySet(), "dayNutrition")

    private val waterTrackerAdapter: JsonAdapter<WaterTrackerApiModel> =
        moshi.adapter(WaterTrackerApiModel::class.java, emptySet(), "waterTracker")

    /**
     * Built from the parameterized type List<TrackedGroupApiModel>, so each array element is
     * decoded as a TrackedGroupApiModel.
     */
    private val trackedFoodAdapter: JsonAdapter<List<TrackedGroupApiModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TrackedGroupApiModel::class.java),
            emptySet(),
            "trackedFood"
        )

    /**
     * The four optional fields use adapters typed as nullable, so a JSON null and an absent key
     * both leave the field null.
     */
    private val workoutAdapter: JsonAdapter<WorkoutApiModel?> =
        moshi.adapter(WorkoutApiModel::class.java, emptySet(), "workout")

    private val trackedWeightAdapter: JsonAdapter<AmountApiModel?> =
        moshi.adapter(AmountApiModel::class.java, emptySet(), "trackedWeight")

    private val currentWeightAchievementAdapter: JsonAdapter<AchievementApiModel?> =
        moshi.adapter(AchievementApiModel::class.java, emptySet(), "currentWeightAchievement")

    private val feedAdapter: JsonAdapter<DiaryFeedApiModel?> =
        moshi.adapter(DiaryFeedApiModel::class.java, emptySet(), "feed")

    override fun fromJson(reader: JsonReader): DiaryApiModel {
        var dayNutrition: DayNutritionApiModel? = null
        var waterTracker: WaterTrackerApiModel? = null
        var trackedFood: List<TrackedGroupApiModel>? = null
        var workout: WorkoutApiModel? = null
        var trackedWeight: AmountApiModel? = null
        var currentWeightAchievement: AchievementApiModel? = null
        var feed: DiaryFeedApiModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For the three required fields, an explicit JSON null such as "nutritions": null
                // fails at once. The unexpectedNull error names both the Kotlin property and the
                // JSON key.
                0 -> dayNutrition = dayNutritionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "dayNutrition",
                    "nutritions",
                    reader
                )

                1 -> waterTracker = waterTrackerAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "waterTracker",
                    "waterTracker",
                    reader
                )

                2 -> trackedFood = trackedFoodAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "trackedFood",
                    "trackedFood",
                    reader
                )

                // There is no null check here, so a missing or null "workout" is allowed. A later
                // duplicate key overwrites an earlier one.
                3 -> workout = workoutAdapter.fromJson(reader)

                4 -> trackedWeight = trackedWeightAdapter.fromJson(reader)

                5 -> currentWeightAchievement = currentWeightAchievementAdapter.fromJson(reader)

                6 -> feed = feedAdapter.fromJson(reader)

                -1 -> {
                    // Any key not in options is dropped together with its value, so extra fields
                    // in a response do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key absent from the object throws missingProperty here. For example, a body
        // with no "trackedFood" fails even if the other six keys are valid.
        return DiaryApiModel(
            dayNutrition = dayNutrition ?: throw Util.missingProperty("dayNutrition", "nutritions", reader),
            waterTracker = waterTracker ?: throw Util.missingProperty("waterTracker", "waterTracker", reader),
            trackedFood = trackedFood ?: throw Util.missingProperty("trackedFood", "trackedFood", reader),
            workout = workout,
            trackedWeight = trackedWeight,
            currentWeightAchievement = currentWeightAchievement,
            feed = feed
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiaryApiModel?) {
        // Null input is refused rather than written as JSON null; callers who want that must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nutritions")
        dayNutritionAdapter.toJson(writer, value_.dayNutrition)
        writer.name("waterTracker")
        waterTrackerAdapter.toJson(writer, value_.waterTracker)
        writer.name("trackedFood")
        trackedFoodAdapter.toJson(writer, value_.trackedFood)
        // Optional fields are written even when they are null. With the writer's serializeNulls
        // setting off, Moshi drops such a name together with its null value.
        writer.name("workout")
        workoutAdapter.toJson(writer, value_.workout)
        writer.name("trackedWeight")
        trackedWeightAdapter.toJson(writer, value_.trackedWeight)
        writer.name("currentWeightAchievement")
        currentWeightAchievementAdapter.toJson(writer, value_.currentWeightAchievement)
        writer.name("feed")
        feedAdapter.toJson(writer, value_.feed)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DiaryApiModel)"
}
