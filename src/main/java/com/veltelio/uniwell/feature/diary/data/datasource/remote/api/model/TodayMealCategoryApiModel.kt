/*
 * Models one tracked meal group: its eating type and the food records in it, read from the JSON
 * keys "trackerAlteTor" and "foods". Both properties are required and non-null.
 */
package com.veltelio.uniwell.feature.diary.data.datasource.remote.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.dairy.TrackedFoodRecordApiModel
import com.veltelio.uniwell.data.api.models.mealplan.AlteTorApiModel

@JsonClass(generateAdapter = true)
class TodayMealCategoryApiModel(
    @Json(name = "trackerAlteTor") val trackerAlteTor: AlteTorApiModel.TrackerAlteTor,
    @Json(name = "foods") val meals: List<TrackedFoodRecordApiModel>,
)
