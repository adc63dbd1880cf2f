/*
 * Carries a meal plan's eating group and its nutrition restrictions, and neither property has a
 * default value.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.mealplan.builder.NutritionRestrictionApiModel

@JsonClass(generateAdapter = true)
class MealPlanSettingsApiModel(
    @Json(name = "eatingGroup")
    val eatingGroup: EatingGroupApiModel,
    @Json(name = "restrictions")
    val restrictions: List<NutritionRestrictionApiModel>,
)
