/*
 * Named group of nutrition restrictions: a required title and the restriction list it bundles.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RestrictionSetApiModel(
    @Json(name = "title") val title: String,
    @Json(name = "restrictions") val restrictions: List<NutritionRestrictionApiModel>
)
