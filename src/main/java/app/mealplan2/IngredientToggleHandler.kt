/*
 * Forwards a shopping list check change, the ingredient and its new checked state, to the view
 * model.
 */
package app.mealplan2

import app.mealplan.viewmodel.ShoppingListViewModel
import app.mealplan3.IngredientModel

internal class IngredientToggleHandler(private val target: ShoppingListViewModel) : (IngredientModel, Boolean) -> Unit {
    override fun invoke(item: IngredientModel, checked: Boolean) = target.onCheckIngredient(item, checked)
}
