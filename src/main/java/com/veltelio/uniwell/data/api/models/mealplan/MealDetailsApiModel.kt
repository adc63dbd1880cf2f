/*
 * Describes one meal's full details as received from the API: nutrient amounts, essential and
 * to-your-taste ingredient lists, preparation steps and labels. It also carries the user's
 * tracking, favorite, rating and reminder state.
 */
package com.veltelio.uniwell.data.api.models.mealplan

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.veltelio.uniwell.data.api.models.base.MediaApiModel
import com.veltelio.uniwell.data.api.models.common.AmountApiModel
import com.veltelio.uniwell.data.api.models.reminders.CourseReminderApiModel
import com.veltelio.uniwell.data.api.models.swap.MealLabelApiModel

/**
 * Several properties use names other than their JSON keys: "mealId" fills courseId,
 * "cookingTimeSec" fills cookingTime and "labels" fills mealLabelList. portion defaults to 1,
 * which is the value used when the key is absent.
 */
@JsonClass(generateAdapter = true)
class MealDetailsApiModel(
    @Json(name = "id") val id: String,
    @Json(name = "mealId") val courseId: String,
    @Json(name = "customRecipeId") val customRecipeId: Int?,
    @Json(name = "dishName") val dishName: String,
    @Json(name = "cookingTimeSec") val cookingTime: Int,
    @Json(name = "calories") val caloriesAmount: AmountApiModel,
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
    @Json(name = "alteTor") val alteTor: AlteTorApiModel,
    @Json(name = "preparationSteps") val preparationSteps: List<PreparationStepApiModel>,
    @Json(name = "labels") val mealLabelList: List<MealLabelApiModel>,
    @Json(name = "portion") val portion: Int = 1
)
