/*
 * Saves an ingredient's checked state for all of its calculation ids. When the ingredient is
 * checked, it also sends an IngredientBought analytics event for the selected date range.
 */
package app.mealplan.viewmodel

import app.analytics.events2.IngredientBought
import app.analytics2.sendEvent
import app.mealplan3.IngredientModel
import shoppinglist.SaveIngredientCheckUseCase

class CheckIngredientAction(
    private val item: IngredientModel,
    private val viewModel: ShoppingListViewModel,
    private val checked: Boolean,
) {

    suspend operator fun invoke() {
        with(viewModel) {
            val ingredient = item.ingredient
            // The ingredient's own calculation id is appended to the ids merged into it, so one
            // save covers every day this row stands for.
            val ids = item.linkedCalculationIds + listOf(ingredient.calculationId)

            saveIngredientCheckUseCase.execute(
                params = SaveIngredientCheckUseCase.Params(
                    linkedCalculationIds = ids,
                    checked = checked
                )
            )

            if (checked) {
                val (startDate, endDate) = shoppingListManager.selectedRange
                analytics.sendEvent(IngredientBought) {
                    ingredientBoughtParams(ingredient, startDate, endDate)
                }
            }
        }
    }
}
