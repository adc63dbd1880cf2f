/*
 * Replaces the list view model's whole state with one built from the course's essentials and taste
 * ingredients, so any earlier lists are discarded.
 */
package recipe.viewmodel

import app.meal.QuariRixDetails
import app.recipe.model.IngredientsState

class LoadMealCoroutine(
    private val viewModel: IngredientsListViewModel,
) {
    suspend operator fun invoke(courseDetails: QuariRixDetails) {
        viewModel.mutableState.value = IngredientsState(
            essentialsIngredients = courseDetails.essentialsIngredients,
            tasteIngredients = courseDetails.tasteIngredients,
        )
    }
}
