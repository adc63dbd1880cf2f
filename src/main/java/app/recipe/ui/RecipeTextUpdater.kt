/*
 * Stores trimmed ingredient text, then republishes state with rebuilt cooking steps.
 */
package app.recipe.ui

import recipe.viewmodel.RecipeEditViewModel

internal fun handleRecipeTextChanged(viewModel: RecipeEditViewModel, newText: String, position: Int) {
    // Positions without existing text are ignored.
    if (viewModel.ingredientTexts[position] == null) return
    viewModel.ingredientTexts[position] = newText.trim()
    val state = viewModel.state ?: return
    state.copy(cookingStepsList = viewModel.buildStepItems()).also {
        viewModel.publishState(it)
    }
}
