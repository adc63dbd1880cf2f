/*
 * Ingredient entry with calories and amounts that derives calories per unit of either amount.
 */
package app.model5

data class Ingredient(
    val calculationId: String,
    val ingredientId: String,
    val name: String,
    val calories: Int,
    val amount: Amount,
    val extraAmount: Amount?,
    val brandName: String?,
    val isReadyToEat: Boolean,
    val category: Category?,
    val imageUrl: String?,
) {
    fun caloriesPerAmount(): Float {
        // A zero amount yields 0 rather than dividing by zero; e.g. 200 calories over 50 gives 4.
        return if (amount.value != 0.0f) {
            calories.toFloat() / amount.value
        } else 0f
    }
    fun caloriesPerExtraAmount(): Float {
        // A null or zero extraAmount falls back to the main-amount rate.
        extraAmount?.let { extraAmount ->
            return if (extraAmount.value != 0.0f) {
                calories.toFloat() / extraAmount.value
            } else caloriesPerAmount()
        } ?: return caloriesPerAmount()
    }
}
