/*
 * Describes one ingredient of a meal as it appears in JSON. JSON "extra" maps onto extraAmount,
 * and every other property keeps its JSON key name. The @JsonClass annotation asks for a generated
 * Moshi adapter, which the details adapter reaches through moshi.adapter for its ingredient lists.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel

/**
 * Four nullable properties default to null. extraAmount, isReadyToEat and media are nullable but
 * have no default, so Kotlin callers must pass them explicitly, even if only as null.
 */
@JsonClass(generateAdapter = true)
class IngredientApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "calculationId") val calculationId: String,
    @Json(name = "calories") val calories: Int,
    @Json(name = "name") val name: String,
    @Json(name = "amount") val amount: AmountApiModel,
    @Json(name = "extra") val extraAmount: AmountApiModel?,
    @Json(name = "category") val category: CategoryApiModel? = null,
    @Json(name = "brandName") val brandName: String? = null,
    @Json(name = "isReadyToEat") val isReadyToEat: Boolean?,
    @Json(name = "mealCalculationId") val mealCalculationId: String? = null,
    @Json(name = "mealIngredientCalculationId") val mealIngredientCalculationId: String? = null,
    @Json(name = "media") val media: MediaApiModel?
)
