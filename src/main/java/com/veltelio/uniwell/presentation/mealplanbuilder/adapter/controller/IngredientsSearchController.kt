/*
 * Renders ingredient search results as checkable rows, or, when a search finds nothing, a single
 * full-width header that shows the query and offers to request the ingredient. Each build takes
 * exactly one branch of the state type, and callbacks are read at build time, so set them before
 * setData.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller

import viewstate.IngredientsSearchState
import ingredients.Ingredient
import com.airbnb.epoxy.TypedEpoxyController
import models.EmptySearchModel_
import models.IngredientModel_

class IngredientsSearchController : TypedEpoxyController<IngredientsSearchState>() {

    var onCheckedChangeListener: ((Ingredient, Boolean) -> Unit)? = null
    var onSendIngredientsRequestClicked: (() -> Unit)? = null

    override fun buildModels(data: IngredientsSearchState) {
        when (data) {
            is IngredientsSearchState.Results -> {
                val onCheckedChange = onCheckedChangeListener
                // Each row's id is the ingredient id, which Epoxy uses to diff rows between
                // searches, so ids should be unique within one result list.
                data.data.forEach {
                    IngredientModel_()
                        .id(it.ingredient.id)
                        .imageUrl(it.ingredient.imageUrl)
                        .text(it.ingredient.name)
                        .checked(it.checked)
                        .onCheckedChange { checked, _ ->
                            onCheckedChange?.invoke(it.ingredient, checked)
                        }
                        .addTo(this)
                }
            }
            is IngredientsSearchState.Empty -> {
                // Only the empty branch reads this callback, so it never fires while results are
                // shown.
                val onSend = onSendIngredientsRequestClicked
                EmptySearchModel_()
                    .id("empty_search_header")
                    .text(data.searchQuery)
                    .onClick {
                        onSend?.invoke()
                    }
                    // Spans the full row width
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    .addTo(this)
            }
        }
    }
}
