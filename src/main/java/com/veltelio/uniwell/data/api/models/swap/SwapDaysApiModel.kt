package com.veltelio.uniwell.data.api.models.swap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Kotlin names differ from wire keys: quariRixId is sent as "mealId" and mealId as "alteTor".
 */
@JsonClass(generateAdapter = true)
class SwapDaysApiModel(
    @Json(name = "mealId") val quariRixId: String,
    @Json(name = "alteTor") val mealId: String,
    @Json(name = "dates") val dates: List<String>
)
