/*
 * An ingredient offered in a recipe change, with its portion and unit system.
 */
package app.meal

import app.units2.UnitSystem

data class RecipeChangeIngredient(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val portion: IngredientPortion,
    val unitSystem: UnitSystem
)
