/*
 * Holds a preparation time as an integer "value" paired with a string "name", both required.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PreparationTimeApiModel(
    @Json(name = "value") val value: Int,
    @Json(name = "name") val name: String
)
