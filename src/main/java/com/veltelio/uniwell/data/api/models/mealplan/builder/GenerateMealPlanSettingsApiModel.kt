/*
 * Holds the settings for meal plan generation. The start date is required and is named dayFrom in
 * JSON. The restriction and device id lists, alteTorGroup, preparationTime and ingredients each
 * default to null.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GenerateMealPlanSettingsApiModel constructor(
    @Json(name = "dayFrom")
    val startDate: String,

    @Json(name = "restrictions")
    val restrictions: List<Int>? = null,

    @Json(name = "devices")
    val kitchenAppliance: List<Int>? = null,

    @Json(name = "alteTorGroup")
    val alteTorGroup: Int? = null,

    @Json(name = "preparationTime")
    val preparationTime: Int? = null,

    @Json(name = "ingredients")
    val ingredients: Collection<SaveIngredientApiModel>? = null
)
