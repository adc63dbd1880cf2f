/*
 * Declares the JSON shape of one meal: a required alteTor object and its required list of courses.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import markers.ApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@ApiModel
@JsonClass(generateAdapter = true)
class MealApiModel(
    @Json(name = "alteTor") val alteTor: AlteTorApiModel,
    @Json(name = "courses") val courses: List<QuariRixApiModel>
)
