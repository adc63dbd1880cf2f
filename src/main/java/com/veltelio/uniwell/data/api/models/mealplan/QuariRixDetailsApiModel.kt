/*
 * Holds one dish's detail data as read from the API: scalar fields, four nutrition amounts, two
 * ingredient lists, preparation steps, labels and optional media, reminder, rating and swap
 * categories. The adapter in the same package builds it from JSON and writes it back.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import markers.ApiModel
import com.veltelio.uniwell.data.api.models.base.CategoryApiModel
import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.reminders.CourseReminderApiModel
import com.veltelio.uniwell.data.api.models.swap.MealLabelApiModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@ApiModel
@JsonClass(generateAdapter = true)
class QuariRixDetailsApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "mealId") val courseId: String,
    @Json(name = "customRecipeId") val customRecipeId: Int?,
    @Json(name = "dishName") val dishName: String,
    @Json(name = "calories") val caloriesAmount: AmountApiModel,
    @Json(name = "cookingTimeSec") val cookingTime: Int,
    @Json(name = "proteins") val proteinsAmount: AmountApiModel,
    @Json(name = "carbs") val carbsAmount: AmountApiModel,
    @Json(name = "fats") val fatsAmount: AmountApiModel,
    @Json(name = "essentialIngredients") val essentialIngredients: List<IngredientApiModel>,
    @Json(name = "toYourTasteIngredients") val toYourTasteIngredients: List<IngredientApiModel>,
    @Json(name = "media") val media: MediaApiModel?,
    @Json(name = "isTracked") val isTracked: Boolean,
    @Json(name = "reminder") val reminder: CourseReminderApiModel?,
    @Json(name = "userRating") val userRating: UserRatingApiModel?,
    @Json(name = "isFavorite") val isFavorite: Boolean,
    @Json(name = "preparationSteps") val preparationSteps: List<PreparationStepApiModel>,
    @Json(name = "labels") val mealLabelList: List<MealLabelApiModel>,
    @Json(name = "swappableCategories") val swappableCategories: List<CategoryApiModel>?,
    @Json(name = "portion") val portion: Int = 1
) {

    /**
     * A single required integer stored under the "rating" key, read and written by its own
     * adapter.
     */
    @JsonClass(generateAdapter = true)
    class UserRating(
        @Json(name = "rating") val rating: Int
    )
}
