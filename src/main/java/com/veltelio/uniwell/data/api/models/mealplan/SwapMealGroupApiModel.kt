/*
 * Holds one titled group of swap meals with a numeric id, read from "id", "title" and "meals".
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.swap.SwapCourseApiModel

@JsonClass(generateAdapter = true)
class SwapMealGroupApiModel(
    @Json(name = "id")
    val id: Int,
    @Json(name = "title")
    val title: String,
    @Json(name = "meals")
    val mealList: List<SwapCourseApiModel>
)
