/*
 * Holds two integer ids whose JSON keys differ from their Kotlin names.
 */
package com.veltelio.uniwell.data.api.models.swap

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SwapInfoApiModel(
    @Json(name = "mealCalculationId") val courseCalculationId: Int,
    @Json(name = "newMealId") val newCourseId: Int
)
