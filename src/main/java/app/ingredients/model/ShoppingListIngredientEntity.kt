/*
 * One shopping list ingredient line for a course, with calories, amount and unit.
 */
package app.ingredients.model

import nutrition.AmountType

/**
 * Extra amount, its unit and the brand may each be null.
 */
data class ShoppingListIngredientEntity(
    val calculationId: String,
    val ingredientId: String,
    val name: String,
    val calories: Int,
    val amount: Float,
    val amountUnitType: AmountType,
    val extraAmount: Float?,
    val extraAmountUnitType: AmountType?,
    val brandName: String?,
    val isReadyToEat: Boolean,
    val courseId: String,
    val imageUrl: String,
)
