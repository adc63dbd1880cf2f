/*
 * Trims and stores a new recipe title, then republishes the title field with a length error
 * checked against 100.
 */
package app.recipe.ui

import app.base.UiText
import recipe.viewmodel.RecipeEditViewModel

internal fun handleRecipeTitleChanged(viewModel: RecipeEditViewModel, newTitle: String) {
    viewModel.recipeName = newTitle.trim()
    // The name stays stored even without state.
    val state = viewModel.state ?: return
    state.copy(
        titleEditText = state.titleEditText.copy(
            defaultValue = UiText.Simple(viewModel.recipeName),
            error = viewModel.lengthError(100, viewModel.recipeName)
        )
    ).also {
        viewModel.publishState(it)
    }
}
