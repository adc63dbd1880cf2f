/*
 * Describes one serving option: required calorie and macronutrient amounts, plus an optional id,
 * default flag and label that may be null.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.common.AmountApiModel

@JsonClass(generateAdapter = true)
class ServingApiModel(
    @Json(name = "id") val id: String?,
    @Json(name = "calories") val calories: AmountApiModel,
    @Json(name = "carbs") val carbs: AmountApiModel,
    @Json(name = "fats") val fats: AmountApiModel,
    @Json(name = "proteins") val proteins: AmountApiModel,
    @Json(name = "default") val isDefault: Boolean?,
    @Json(name = "label") val label: String?
)
