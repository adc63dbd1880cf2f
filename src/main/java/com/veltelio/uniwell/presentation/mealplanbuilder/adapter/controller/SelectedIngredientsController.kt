/*
 * Lists the currently selected ingredients as checkable rows keyed by ingredient id. Each toggle
 * is reported as the Ingredient plus its new checked state to onCheckedChangeListener, which is
 * captured once per build.
 */
package com.veltelio.uniwell.presentation.mealplanbuilder.adapter.controller

import ingredients.Ingredient
import com.airbnb.epoxy.TypedEpoxyController
import uimodel.SelectableIngredient
import models.SelectedIngredientModel_

class SelectedIngredientsController : TypedEpoxyController<List<SelectableIngredient>>() {

    var onCheckedChangeListener: ((Ingredient, Boolean) -> Unit)? = null

    override fun buildModels(ingredients: List<SelectableIngredient>) {
        val onCheckedChange = onCheckedChangeListener
        ingredients.forEach {
            // The model's change lambda supplies the new flag first, and the second argument is
            // ignored.
            SelectedIngredientModel_()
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

}
