/*
 * Turns an IngredientsModel into a grid of checkable ingredient rows, optionally followed by one
 * full-width request row. Calling setData triggers buildModels, so set both callback properties
 * first: each build reads them once into locals that the click lambdas capture.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller

import ingredients.Ingredient
import com.airbnb.epoxy.TypedEpoxyController
import uimodel.IngredientsModel
import models.IngredientModel_
import models.IngredientsRequestModel_

class IngredientsCategoryController : TypedEpoxyController<IngredientsModel>() {

    var onCheckedChangeListener: ((Ingredient, Boolean) -> Unit)? = null
    var onSendIngredientsRequestClicked: (() -> Unit)? = null

    override fun buildModels(ingredientsModel: IngredientsModel) {
        // Copied into locals so the lambdas keep the listeners present at this build, and a later
        // reassignment only takes effect on the next build.
        val onCheckedChange = onCheckedChangeListener
        val onSend = onSendIngredientsRequestClicked
        ingredientsModel.ingredients.forEach {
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

        if (ingredientsModel.shouldShowIngredientsRequest) {
            IngredientsRequestModel_()
                .id("ingredients_request")
                // Spans the full row width
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                .onClick {
                    onSend?.invoke()
                }
                .addTo(this)
        }
    }

}
