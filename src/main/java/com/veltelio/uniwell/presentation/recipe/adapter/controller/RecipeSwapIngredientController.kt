/*
 * Turns an ingredient-section state into the rows of the recipe's swap-ingredient list. Each
 * setData call, including retry, rebuilds the list through buildModels. It takes one branch per
 * state subtype: a titled list of ingredient rows, one empty-search row, one of two full-screen
 * error rows, or nothing for Hidden. The owner assigns the callback properties. The title and
 * error rows read them only when tapped, so they can be set after the data is shown.
 */
package com.veltelio.uniwell.presentation.recipe.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import app.epoxy.models.ErrorConnectionFullScreenEpoxyModel
import app.epoxy.models.ErrorLoadingFullScreenEpoxyModel
import app.epoxy.model.RecipeSwapIngredientEmptyEpoxyModel
import com.veltelio.uniwell.R
import ingredients.views.IngredientSwapItemEpoxyModel
import ingredients.views.RecipeSwapIngredientTitleEpoxyModel
import app.recipe.model.IngredientSectionState
import app.callbacks7.SearchOrSwapIngredientAction

class RecipeSwapIngredientController :
    TypedEpoxyController<IngredientSectionState>() {

    var onRecentSearchItemClick: (String.() -> Unit)? = null
    var onPopularSearchItemClick: (String.() -> Unit)? = null
    var onItemClick: (String.() -> Unit)? = null
    /**
     * Shared by both full-screen error rows; while it is null, their taps do nothing.
     */
    var onRetryConnectionBtnClick: (() -> Unit)? = null
    var onInfoClickListener: (() -> Unit)? = null

    /**
     * Because the when is the function's value, it must cover every state subtype, so a new
     * subtype won't compile until it gets a branch here. Hidden adds no models and leaves the list
     * empty.
     */
    override fun buildModels(state: IngredientSectionState) = when (state) {
        is IngredientSectionState.Error -> handleUnknownErrorState()
        is IngredientSectionState.Empty -> handleNoInternetConnectionState()
        is IngredientSectionState.Hidden -> {}
        is IngredientSectionState.Loading -> handleEmptySearchState()
        is IngredientSectionState.Section -> handleDefaultState(state)
    }

    /** Before a reload: the error screen gives way to an empty list until the new data comes. */
    fun retry() = setData(IngredientSectionState.Hidden)

    // region Private methods

    private fun handleDefaultState(data: IngredientSectionState.Section) {
        RecipeSwapIngredientTitleEpoxyModel().run {
            id("recipe_swap_title")
            titleText = data.title
            topPaddingRes = R.dimen.carousel_padding_horizontal
            indented = true
            // Inside run, this is the model, so the controller is named explicitly. The listener
            // is looked up on each tap, not when the row is built.
            onInfoClick = { onDefaultInfoClick(this@RecipeSwapIngredientController) }
            add(this)
        }

        data.ingredients.forEach {
            IngredientSwapItemEpoxyModel().run {
                // The id is keyed by the ingredient's id so rows can be matched across rebuilds;
                // two ingredients that share an id would give two models the same id.
                id("recipe_swap_item_${it.id}")
                title = it.name
                // A missing image URL becomes an empty string, so the model always gets a non-null
                // value.
                imageUrl = it.imageUrl ?: ""
                selected = it.isSelected
                // The controller's item callback (not a property of the same name on the model) is
                // invoked with the tapped ingredient's id.
                onClick = SearchOrSwapIngredientAction(1, this@RecipeSwapIngredientController, it)
                add(this)
            }
        }
    }

    private fun handleEmptySearchState() {
        add(
            RecipeSwapIngredientEmptyEpoxyModel()
                .id("recipe_swap_ingredient_search_empty")
        )
    }

    private fun handleNoInternetConnectionState() {
        add(
            ErrorConnectionFullScreenEpoxyModel()
                .id("recipe_search_error_connection")
                .clickListener { onRetryConnectionBtnClick?.invoke() }
        )
    }

    private fun handleUnknownErrorState() {
        add(
            ErrorLoadingFullScreenEpoxyModel()
                .id("recipe_search_error_loading")
                .clickListener { onRetryConnectionBtnClick?.invoke() }
        )
    }

    // endregion

    companion object {
        /** The title's info icon: runs the controller's info callback. */
        @JvmStatic
        fun onDefaultInfoClick(controller: RecipeSwapIngredientController): Any = controller.onInfoClickListener?.invoke() ?: Unit
    }
}
