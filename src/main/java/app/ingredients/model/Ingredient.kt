package app.ingredients.model

import nutrition.AmountType

/**
 * One stored ingredient of a course, with its amounts in the units it came with.
 */
data class Ingredient(
    val calculationId: String,
    val ingredientId: String,
    val name: String,
    val calories: Int,
    val amount: Float,
    val amountType: AmountType,
    val extraAmount: Float?,
    val extraAmountType: AmountType?,
    val brandName: String?,
    val isReadyToEat: Boolean,
    val type: IngredientKind,
    val courseId: String,
    val imageUrl: String,
) {
    enum class IngredientKind { Essential, Taste, Unknown }
}
