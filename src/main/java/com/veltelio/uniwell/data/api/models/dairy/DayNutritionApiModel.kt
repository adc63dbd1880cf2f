/*
 * Pairs the recommended nutrition totals for a day with the totals actually tracked.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DayNutritionApiModel(
    @Json(name = "recommended") val recommended: NutritionApiModel,
    @Json(name = "tracked") val tracked: NutritionApiModel
)
