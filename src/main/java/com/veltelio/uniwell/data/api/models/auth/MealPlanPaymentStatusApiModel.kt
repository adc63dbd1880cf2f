package com.veltelio.uniwell.data.api.models.auth

import moshi.Json
import moshi.JsonClass

/**
 * isMealPlanPaid has no default, so the JSON must always carry it.
 */
@JsonClass(generateAdapter = true)
class MealPlanPaymentStatusApiModel(
    @Json(name = "isMealPlanPaid")
    val isMealPlanPaid: Boolean
)
