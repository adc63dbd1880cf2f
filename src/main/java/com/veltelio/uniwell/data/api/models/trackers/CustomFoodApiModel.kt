/*
 * Food entry with required calories and description; carbs, fats and proteins may be null.
 */
package com.veltelio.uniwell.data.api.models.trackers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CustomFoodApiModel(
    @Json(name = "calories") val calories: Float,
    @Json(name = "carbs") val carbs: Float?,
    @Json(name = "fats") val fats: Float?,
    @Json(name = "proteins") val proteins: Float?,
    @Json(name = "description") val description: String
)
