/*
 * Moshi model of a favourite recipe's detail response. Calories and the three macronutrients
 * arrive as AmountApiModel objects, each of which needs both a type and a value. Several JSON keys
 * map to different property names: calories to caloriesAmount, favorite to isFavorite,
 * cookingTimeSec to cookingTime, and labels to mealLabelList. Only media and userRating are
 * nullable, and no field has a default.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.swap.MealLabelApiModel

/**
 * Details of a favourite recipe: nutrition, ingredients, media and the user's rating.
 */
@JsonClass(generateAdapter = true)
data class FavoriteQuariRixDetailsApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "preparations") val preparations: List<String>,
    @Json(name = "calories") val caloriesAmount: AmountApiModel,
    @Json(name = "proteins") val proteinsAmount: AmountApiModel,
    @Json(name = "carbs") val carbsAmount: AmountApiModel,
    @Json(name = "fats") val fatsAmount: AmountApiModel,
    @Json(name = "essentialIngredients") val essentialIngredients: List<IngredientApiModel>,
    @Json(name = "toYourTasteIngredients") val toYourTasteIngredients: List<IngredientApiModel>,
    @Json(name = "media") val media: MediaApiModel?,
    @Json(name = "userRating") val userRating: UserRating?,
    @Json(name = "favorite") val isFavorite: Boolean,
    @Json(name = "cookingTimeSec") val cookingTime: Int,
    @Json(name = "labels") val mealLabelList: List<MealLabelApiModel>
) {
    /**
     * The rating arrives inside an object under the key "rating". userRating is null when that
     * object is absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class UserRating(@Json(name = "rating") val rating: Int)
}
