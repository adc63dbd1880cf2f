package app.recipe.ui

import app.base.UiText
import recipe.viewmodel.RecipeEditViewModel

internal fun handleRecipeTitleChanged(viewModel: RecipeEditViewModel, newTitle: String) {
    // Trimmed before caching, so the stored title and the 100-character length check both use the
    // trimmed text.
    viewModel.nameTextCache = newTitle.trim()
    val state = viewModel.lastDefaultState
    state.copy(
        titleEditText = state.titleEditText.copy(
            text = UiText.Simple(viewModel.nameTextCache),
            error = viewModel.lengthError(100, viewModel.nameTextCache)
        )
    ).also {
        // The last state is stored before it is published, and save enabling is recomputed from
        // the new cache.
        viewModel.lastDefaultState = it
        viewModel.mutableDefaultState.value = it
        viewModel.mutableBtnSaveEnable.value = viewModel.canBeSaved()
    }
}
