package app.recipe.ui

import recipe.viewmodel.RecipeEditViewModel

internal fun handleRecipeTextChanged(viewModel: RecipeEditViewModel, newText: String, position: Int) {
    // Only steps already present in the cache are updated. An unknown position is ignored and
    // never adds a step.
    if (viewModel.cookingStepsTextCache[position] == null) return
    viewModel.cookingStepsTextCache[position] = newText.trim()
    val state = viewModel.lastDefaultState
    state.copy(cookingStepsList = viewModel.buildStepItems()).also {
        viewModel.lastDefaultState = it
        viewModel.mutableDefaultState.value = it
        // Save enabling is recomputed after every step edit.
        viewModel.mutableBtnSaveEnable.value = viewModel.canBeSaved()
    }
}
