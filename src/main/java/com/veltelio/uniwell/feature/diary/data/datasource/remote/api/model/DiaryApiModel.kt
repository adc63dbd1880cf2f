/*
 * Describes the diary payload as Moshi reads it, mapping JSON keys such as "nutritions" and
 * "trackedFood" onto differently named Kotlin properties. The non-null properties nutrition,
 * todayMealCategories and waterTracker must be present and non-null in the JSON. The properties
 * trackedWeight, currentWeightAchievement and workout may be missing or null.
 */
package com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.dairy.DayNutritionApiModel
import com.veltelio.uniwell.data.api.models.dairy.TrackedGroupApiModel
import com.veltelio.uniwell.data.api.models.dairy.WaterTrackerApiModel
import com.veltelio.uniwell.data.api.models.profile.AchievementApiModel
import com.veltelio.uniwell.data.api.models.workout.WorkoutApiModel

@JsonClass(generateAdapter = true)
class DiaryApiModel(
    @Json(name = "nutritions") val nutrition: DayNutritionApiModel,
    @Json(name = "trackedFood") val todayMealCategories: List<TrackedGroupApiModel>,
    @Json(name = "trackedWeight") val trackedWeight: AmountApiModel?,
    @Json(name = "currentWeightAchievement") val currentWeightAchievement: AchievementApiModel?,
    @Json(name = "waterTracker") val waterTracker: WaterTrackerApiModel,
    @Json(name = "workout") val workout: WorkoutApiModel?
)
