/*
 * Immutable value holding one meal item's ids, name, optional image, cooking time, four nutrient
 * amounts each paired with an AmountType, tracking and favorite flags, eating time, rating, swap
 * flag and portion.
 */
package quaririx

import nutrition.AmountType

/**
 * Nutrient amounts default to zero with AmountType.Unknown, and cookingTime and dayId also have
 * defaults; the nullable fields have none and must always be passed.
 */
data class QuariRixUpsertData (
    val id: String,
    val courseId: String,
    val customRecipeId: String?,
    val mealId: String,
    val name: String,
    val imageUrl: String?,
    val caloriesAmount: Float = .0f,
    val caloriesAmountType: AmountType = AmountType.Unknown,
    val cookingTime: Int = 0,
    val proteinsAmount: Float = .0f,
    val proteinsAmountType: AmountType = AmountType.Unknown,
    val carbsAmount: Float = .0f,
    val carbsAmountType: AmountType = AmountType.Unknown,
    val fatsAmount: Float = .0f,
    val fatsAmountType: AmountType  = AmountType.Unknown,
    val dayId: String = "",
    val isTracked: Boolean,
    val isFavorite: Boolean,
    val eatingTime: String?,
    val userRating: Int?,
    val hasSwaps: Boolean,
    val portion: Int
)
