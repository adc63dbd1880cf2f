/*
 * Describes a favorite meal: nutrient amounts paired with AmountType units, cooking time and
 * preparation steps.
 */
package app.ingredients.model

import nutrition.AmountType

/**
 * Has no day, course or meal links; omitted nutrients default to 0 with AmountType.Unknown, and
 * isFavorite to true.
 */
data class FavoriteQuariRixEntity(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val caloriesAmount: Float = 0f,
    val caloriesAmountType: AmountType = AmountType.Unknown,
    val cookingTime: Int,
    val proteinsAmount: Float = 0f,
    val proteinsAmountType: AmountType = AmountType.Unknown,
    val carbsAmount: Float = 0f,
    val carbsAmountType: AmountType = AmountType.Unknown,
    val fatsAmount: Float = 0f,
    val fatsAmountType: AmountType = AmountType.Unknown,
    val preparationSteps: List<String> = emptyList(),
    val isFavorite: Boolean = true,
    val eatingTime: String? = null,
    val userRating: Int? = null
)
