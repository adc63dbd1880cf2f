package com.veltelio.uniwell.data.api.models.swap

import Vr.Json
import Vr.JsonClass

/**
 * Both ids are non-null Ints; mealCalculationId maps to courseCalculationId and newMealId to
 * newCourseId.
 */
@JsonClass(generateAdapter = true)
class SwapInfoApiModel(
    @Json(name = "mealCalculationId") val courseCalculationId: Int,
    @Json(name = "newMealId") val newCourseId: Int
)
