package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An eating group (diet style) the user can pick for the meal plan.
 */
@JsonClass(generateAdapter = true)
data class EatingGroupApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "description") val description: String,
    @Json(name = "active") val active: Boolean
)
