/*
 * Response body carrying one required flag saying whether the meal plan is paid.
 */
package com.veltelio.uniwell.data.api.models.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MealPlanPaymentStatusApiModel(
    @Json(name = "isMealPlanPaid")
    val isMealPlanPaid: Boolean
)
