/*
 * One ingredient entry of a custom recipe: its id, unit type and amount text.
 */
package customrecipe

import app.model5.Amount

data class CustomRecipeIngredientModel(
        val id: Int,
        val measurementType: Amount.AmountUnit,
        val totalUnits: String
)
