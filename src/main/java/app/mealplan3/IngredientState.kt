/*
 * Tracks the ingredient view as hidden, shown, or selected with one ingredient's meals.
 */
package app.mealplan3

import app.model5.Ingredient

sealed class IngredientState {
    object Hidden : IngredientState()
    object Shown : IngredientState()
    class Selected(val ingredient: Ingredient, val meals: ArrayList<IngredientModel.MealModel>) : IngredientState()
}
