/*
 * Carries a nutrition breakdown: calories as an AmountApiModel and carbs, fats and proteins as
 * AmountValueApiModel, all four required by its JSON adapter.
 */
package com.veltelio.uniwell.data.api.models.dairy

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.base.AmountValueApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel

@JsonClass(generateAdapter = true)
class NutritionApiModel(
    @Json(name = "calories") val calories: AmountApiModel,
    @Json(name = "carbs") val carbs: AmountValueApiModel,
    @Json(name = "fats") val fats: AmountValueApiModel,
    @Json(name = "proteins") val proteins: AmountValueApiModel
)
