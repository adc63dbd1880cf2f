/*
 * Holds two lists of swap courses, read from the JSON keys "favorites" and "recommended"; its
 * adapter requires both keys.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel

@JsonClass(generateAdapter = true)
class SwapMealCoursesWithFavoritesApiModel(
    @Json(name = "favorites")
    val favorites: List<SwapCourseApiModel>,
    @Json(name = "recommended")
    val recommended: List<SwapCourseApiModel>
)
