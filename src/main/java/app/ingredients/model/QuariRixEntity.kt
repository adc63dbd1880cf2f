/*
 * Describes a meal placed on a day, linking day, course, meal and optional custom recipe ids with
 * nutrient amounts and units.
 */
package app.ingredients.model

import nutrition.AmountType

/**
 * Every field must be passed; as a data class, equality compares every property.
 */
data class QuariRixEntity(
    val id: String,
    val courseId: String,
    val customRecipeId: String?,
    val mealId: String,
    val name: String,
    val imageUrl: String?,
    val caloriesAmount: Float,
    val caloriesAmountType: AmountType,
    val cookingTime: Int,
    val proteinsAmount: Float,
    val proteinsAmountType: AmountType,
    val carbsAmount: Float,
    val carbsAmountType: AmountType,
    val fatsAmount: Float,
    val fatsAmountType: AmountType,
    val dayId: String,
    val isTracked: Boolean,
    val isFavorite: Boolean,
    val eatingTime: String?,
    val userRating: Int?,
    val hasSwaps: Boolean,
    val subName: String,
    val portion: Int
)
