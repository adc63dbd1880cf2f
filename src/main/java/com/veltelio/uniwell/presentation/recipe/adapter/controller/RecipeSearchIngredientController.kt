/*
 * Maps IngredientListState onto the rows of the ingredient search list: one clickable row per
 * ingredient, a full-screen error with a retry action, an empty-result row, or nothing. Hidden and
 * Reset add no models, so setting either clears the list. retry() relies on this by setting Reset.
 * The retry and item-click callbacks are read when clicked, so they can be set or changed without
 * rebuilding.
 */
package com.veltelio.uniwell.presentation.recipe.adapter.controller

import app.epoxy.models.ErrorConnectionFullScreenEpoxyModel
import app.epoxy.models.ErrorLoadingFullScreenEpoxyModel
import app.recipe.model.IngredientListState
import app.recipe.model.RecipeChangeIngredientUIModel
import ingredients.views.RecipeSearchIngredientEmptyEpoxyModel
import ingredients.views.SearchIngredientItemModel_

import com.airbnb.epoxy.TypedEpoxyController

class RecipeSearchIngredientController : TypedEpoxyController<IngredientListState>() {

    var onRetryConnectionBtnClick: (() -> Unit)? = null

    var onClick: ((RecipeChangeIngredientUIModel) -> Unit)? = null

    override fun buildModels(state: IngredientListState) {
        when (state) {
            is IngredientListState.Hidden -> {
                // nothing is shown in this state
            }
            is IngredientListState.Reset -> handlePopularRequestScreenState(state)
            is IngredientListState.Ingredients -> handleDefaultState(state)
            is IngredientListState.Loading -> handleEmptySearchState()
            is IngredientListState.Empty -> handleNoInternetConnectionState()
            is IngredientListState.Error -> handleUnknownErrorState()
        }
    }

    /** Before a reload: the error screen gives way to an empty list until the new results come. */
    fun retry() = setData(IngredientListState.Reset)

    private fun handleDefaultState(state: IngredientListState.Ingredients) {
        state.ingredients.forEach { ingredient ->
            SearchIngredientItemModel_().apply {
                // Ids come from the ingredient id, so a new result set keeps the rows whose
                // ingredients it still contains.
                id("recipe_search_item_${ingredient.id}")
                title(ingredient.name)
                // A null URL is passed as an empty string, because the model is always given a
                // string value.
                imageUrl(ingredient.imageUrl ?: "")
                // The qualified this is needed here. Inside apply, a bare onClick would resolve to
                // the model's own setter and not to the controller's callback property.
                onClick { this@RecipeSearchIngredientController.onClick?.invoke(ingredient) }
            }.also { add(it) }
        }
    }

    private fun handleNoInternetConnectionState() {
        ErrorConnectionFullScreenEpoxyModel().apply {
            id("recipe_search_error_connection")
            // Both error screens call the same retry callback.
            clickListener { onRetryConnectionBtnClick?.invoke() }
        }.also { add(it) }
    }

    private fun handleUnknownErrorState() {
        ErrorLoadingFullScreenEpoxyModel().apply {
            id("recipe_search_error_loading")
            clickListener { onRetryConnectionBtnClick?.invoke() }
        }.also { add(it) }
    }

    private fun handlePopularRequestScreenState(state: IngredientListState.Reset) {

    }

    private fun handleEmptySearchState() {
        RecipeSearchIngredientEmptyEpoxyModel().apply {
            id("recipe_search_ingredient_empty")
        }.also { add(it) }
    }
}
