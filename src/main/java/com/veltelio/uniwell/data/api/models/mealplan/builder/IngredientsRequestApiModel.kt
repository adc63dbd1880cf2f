/*
 * Holds an ingredients request. missingIngredients, alteTorGroupId (JSON key alteTorGroup) and
 * alteTor are required. restrictions, devices and preparationTime default to null when not given.
 */
package com.veltelio.uniwell.data.api.models.mealplan.builder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IngredientsRequestApiModel constructor(
    @Json(name = "missingIngredients")
    val missingIngredients: String,

    @Json(name = "alteTorGroup")
    val alteTorGroupId: Int,

    @Json(name = "alteTor")
    val alteTor: String,

    @Json(name = "restrictions")
    val restrictions: List<Int>? = null,

    @Json(name = "devices")
    val devices: List<Int>? = null,

    @Json(name = "preparationTime")
    val preparationTime: Int? = null
)
