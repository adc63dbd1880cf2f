/*
 * Holds one tracked serving: a serving id, a Float amount and four nutrient values of type
 * AmountApiModel. The JSON keys for the id and amount are foodServingId and foodServingAmount,
 * which differ from the property names.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.common.AmountApiModel

@JsonClass(generateAdapter = true)
class TrackedServingApiModel(
    @Json(name = "foodServingId")
    val id: String,
    @Json(name = "foodServingAmount")
    val amount: Float,
    @Json(name = "calories")
    val calories: AmountApiModel,
    @Json(name = "carbs")
    val carbs: AmountApiModel,
    @Json(name = "fats")
    val fats: AmountApiModel,
    @Json(name = "proteins")
    val proteins: AmountApiModel,
)
