/*
 * One swappable meal as the API sends it. Some Kotlin names differ from the JSON keys: courseId is
 * read from "mealId" and cookingTime from "cookingTimeSec".
 */
package com.veltelio.uniwell.data.api.models.swap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SwapCourseApiModel(
    @Json(name = "mealId")
    val courseId: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "media")
    val media: Map<String, String>,
    @Json(name = "cookingTimeSec")
    val cookingTime: Int,
    @Json(name = "labels")
    val mealLabelList: List<MealLabelApiModel>,
)
