/*
 * Describes one custom recipe as read from JSON. It holds ids, name, preparation texts, cooking
 * time, nutrient amounts, two ingredient lists, optional media and user rating, a favorite flag
 * and preparation steps.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only media and userRating are nullable. CustomRecipeDetailsApiModelJsonAdapter accepts those two
 * as absent or null and rejects any other missing or null key. The JSON key cookingTimeSec maps to
 * cookingTime.
 */
@JsonClass(generateAdapter = true)
class CustomRecipeDetailsApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "customRecipeId") val customRecipeId: String,
    @Json(name = "name") val name: String,
    @Json(name = "preparations") val preparations: List<String>,
    @Json(name = "calories") val caloriesAmount: AmountApiModel,
    @Json(name = "cookingTimeSec") val cookingTime: Int,
    @Json(name = "proteins") val proteinsAmount: AmountApiModel,
    @Json(name = "carbs") val carbsAmount: AmountApiModel,
    @Json(name = "fats") val fatsAmount: AmountApiModel,
    @Json(name = "essentialIngredients") val essentialIngredients: List<IngredientApiModel>,
    @Json(name = "toYourTasteIngredients") val toYourTasteIngredients: List<IngredientApiModel>,
    @Json(name = "media") val media: MediaApiModel?,
    @Json(name = "userRating") val userRating: UserRating?,
    @Json(name = "favorite") val isFavorite: Boolean,
    @Json(name = "preparationSteps") val preparationSteps: List<PreparationStepApiModel>,
) {
    /**
     * The rating arrives as a JSON object with a single rating key, such as {"rating": 4}, rather
     * than as a bare number.
     */
    @JsonClass(generateAdapter = true)
    class UserRating(
        @Json(name = "rating") val rating: Int
    )

    @JsonClass(generateAdapter = true)
    class PreparationStep(
        @Json(name = "description") val description: String,
        @Json(name = "image") val image: String?,
        @Json(name = "position") val position: Int,
    )
}
