/*
 * Three ingredient alert kinds, each with a short analytics name string.
 */
package com.veltelio.uniwell.presentation.recipe.models

enum class RecipeAlertType(val analyticName: String) {
    EditIngredient("edit"),
    SwapIngredient("swap"),
    DeleteIngredient("delete")
}
