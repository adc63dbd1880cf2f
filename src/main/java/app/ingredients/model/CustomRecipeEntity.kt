/*
 * Holds one custom recipe's name, image, cooking time, nutrient amounts with their amount types,
 * preparation steps and user fields; amounts default to zero with an Unknown type.
 */
package app.ingredients.model

import nutrition.AmountType

data class CustomRecipeEntity(
    val customRecipeId: String,
    val id: String? = null,
    val name: String,
    val image: String?,
    val caloriesAmount: Float = 0F,
    val caloriesAmountType: AmountType = AmountType.Unknown,
    val cookingTime: Int = 0,
    val proteinsAmount: Float = 0f,
    val proteinsAmountType: AmountType = AmountType.Unknown,
    val carbsAmount: Float = 0f,
    val carbsAmountType: AmountType = AmountType.Unknown,
    val fatsAmount: Float = 0f,
    val fatsAmountType: AmountType = AmountType.Unknown,
    val preparationSteps: List<String> = emptyList(),
    val isFavorite: Boolean = true,
    val eatingTime: String? = null,
    val userRating: Int? = null,
)
