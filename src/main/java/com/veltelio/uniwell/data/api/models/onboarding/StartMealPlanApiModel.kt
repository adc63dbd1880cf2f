/*
 * Carries the meal plan set-up date as a raw, unparsed string for Moshi.
 */
package com.veltelio.uniwell.data.api.models.onboarding

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StartMealPlanApiModel(
    @Json(name = "setUpDate") val setUpDate: String
)
