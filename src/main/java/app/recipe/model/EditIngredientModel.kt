/*
 * Carries the data for editing one ingredient: texts, the main and optional extra amounts with
 * their per-unit portions, the chosen unit and count, current and original calories, and the unit
 * system.
 */
package app.recipe.model

import app.base.UiText
import app.model5.Amount
import app.units2.UnitSystem

data class EditIngredientModel(
    val ingredientId: String,
    val name: UiText.Simple,
    val amountText: UiText.Simple,
    val imageUrl: String?,
    val amount: Amount,
    val extraAmount: Amount?,
    val selectedType: Amount.AmountUnit,
    val selectedTypeUnits: Float,
    val editableAmount: Amount?,
    val currentIngredientCalories: Int,
    val originalIngredientCalories: Int,
    val portionAmount: AmountPortion,
    val portionExtraAmount: AmountPortion?,
    val unitSystem: UnitSystem
)
