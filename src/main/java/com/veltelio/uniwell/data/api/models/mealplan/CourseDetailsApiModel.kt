/*
 * Holds the full details of one meal-plan course as read from JSON. That covers preparation steps,
 * calories and macronutrient amounts, cooking time, two ingredient lists, swappable categories and
 * named assets. It also carries tracking state and an optional reminder and user rating. Several
 * JSON keys differ from the property names, such as mealId for courseId and calories for
 * caloriesAmount.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.common.AssetApiModel
import com.veltelio.uniwell.data.api.models.reminders.CourseReminderApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CourseDetailsApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "mealId") val courseId: String,
    @Json(name = "dishName") val dishName: String,
    @Json(name = "preparations") val preparations: List<String>,
    @Json(name = "calories") val caloriesAmount: AmountApiModel,
    @Json(name = "cookingTime") val cookingTime: Int,
    @Json(name = "proteins") val proteinsAmount: AmountApiModel,
    @Json(name = "carbs") val carbsAmount: AmountApiModel,
    @Json(name = "fats") val fatsAmount: AmountApiModel,
    @Json(name = "essentialIngredients") val essentialIngredients: List<IngredientApiModel>,
    @Json(name = "toYourTasteIngredients") val toYourTasteIngredients: List<IngredientApiModel>,
    @Json(name = "swappableCategories") val swappableCategories: List<CategoryApiModel>,
    @Json(name = "assets") val assets: Map<String, AssetApiModel>,
    @Json(name = "isTracked") val tracked: Boolean,
    @Json(name = "reminder") val reminder: CourseReminderApiModel?,
    @Json(name = "userRating") val userRating: UserRating?
) {
    /**
     * Read from assets each time it is accessed; null when the map has no image entry.
     */
    val image: AssetApiModel? get() = assets["image"]

    /**
     * Nested JSON object holding only an integer rating; the parent's userRating is null when no
     * rating object is given.
     */
    @JsonClass(generateAdapter = true)
    class UserRating(
        @Json(name = "rating") val rating: Int
    )
}
