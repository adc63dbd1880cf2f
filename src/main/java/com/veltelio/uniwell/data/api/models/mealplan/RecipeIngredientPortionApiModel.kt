/*
 * Groups a required main amount, read from the key amount, with an optional extra amount from the
 * key extra. Both use the same amount model.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RecipeIngredientPortionApiModel(
    @Json(name = "amount") val portionAmount: RecipeIngredientPortionAmountApiModel,
    @Json(name = "extra") val portionExtraAmount: RecipeIngredientPortionAmountApiModel?
)
