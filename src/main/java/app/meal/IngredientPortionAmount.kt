/*
 * Describes a portion unit type with its grams and calories per unit.
 */
package app.meal

data class IngredientPortionAmount(
    val type: app.model5.Amount.AmountUnit,
    val grammePerUnit: Float,
    val caloriesPerUnit: Float,
)
