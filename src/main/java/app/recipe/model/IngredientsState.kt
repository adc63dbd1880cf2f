/*
 * Splits ingredients into essential and to-taste lists, and empty has both lists empty.
 */
package app.recipe.model

import app.model5.Ingredient

data class IngredientsState(
    val essentialsIngredients: List<Ingredient>,
    val tasteIngredients: List<Ingredient>
) {
    companion object {
        val empty = IngredientsState(emptyList(), emptyList())
    }
}
