/*
 * Gathers the values an ingredient edit needs into one Parcelable: the action, the ingredient's
 * name, id and optional image, its portion amounts (the extra one is optional), the total units,
 * the selected unit and the unit system.
 */
package com.veltelio.uniwell.presentation.recipe.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.recipe.model.AmountPortion
import app.recipe.model.IngredientAction
import app.model5.Amount
import app.units2.UnitSystem

@Parcelize
data class RecipeEditIngredientData(
    val actionType: IngredientAction,
    val name: String,
    val ingredientId: String,
    val imageUrl: String?,
    val portionAmount: AmountPortion,
    val portionExtraAmount: AmountPortion?,
    val totalUnits: Float,
    val selectedType: Amount.AmountUnit,
    val unitSystem: UnitSystem
) : Parcelable
