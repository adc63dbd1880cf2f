/*
 * Holds one diary response. Day nutrition, water tracking and tracked food groups are required;
 * workout, weight, weight achievement and feed may be absent.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.profile.AchievementApiModel
import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "nutritions" maps to the dayNutrition property, and every other key matches its
 * property name.
 */
@JsonClass(generateAdapter = true)
class DiaryApiModel(
    @Json(name = "nutritions") val dayNutrition: DayNutritionApiModel,
    @Json(name = "waterTracker") val waterTracker: WaterTrackerApiModel,
    @Json(name = "trackedFood") val trackedFood: List<TrackedGroupApiModel>,
    @Json(name = "workout") val workout: WorkoutApiModel?,
    @Json(name = "trackedWeight") val trackedWeight: AmountApiModel?,
    @Json(name = "currentWeightAchievement") val currentWeightAchievement: AchievementApiModel?,
    @Json(name = "feed") val feed: DiaryFeedApiModel?,
)
