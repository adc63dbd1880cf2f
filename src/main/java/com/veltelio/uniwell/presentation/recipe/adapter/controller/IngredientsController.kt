/*
 * Turns an IngredientsState into Epoxy rows for a recipe's ingredient list, with the essentials
 * section first and the taste section after it. A section with ingredients gets a title row before
 * its first ingredient. Each ingredient becomes a row whose amount text comes from UnitFormatter.
 */
package com.veltelio.uniwell.presentation.recipe.adapter.controller

import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R
import app.model5.Ingredient
import app.mealplan.epoxy.ProductAmountEpoxyModel_
import app.recipe.model.IngredientsState
import app.epoxy.models.TitleEpoxyModel_
import app.amounts.UnitFormatter

class IngredientsController(
    private val unitFormatter: UnitFormatter
) : TypedEpoxyController<IngredientsState>() {

    /**
     * The order of the addTo calls is the display order, and an empty list adds nothing, not even
     * its title.
     */
    override fun buildModels(state: IngredientsState) {
        state.essentialsIngredients.forEachIndexed { index, ingredient: Ingredient ->
            if (index == 0) {
                TitleEpoxyModel_().apply {
                    id("essentials_title")
                    titleRes(R.string.recipe_ingredient_essentials)
                    showDivider(true)
                    addTo(this@IngredientsController)
                }
            }

            ProductAmountEpoxyModel_().apply {
                // calculationId identifies the row so Epoxy can diff it across rebuilds.
                id(ingredient.calculationId)
                title(ingredient.name)
                imageUrl(ingredient.imageUrl)
                brandName(ingredient.brandName.orEmpty())

                val amountValue = unitFormatter.formatIngredient(ingredient)
                amount(amountValue)

                // Every row but the section's last gets an underline; with 3 items, indices 0 and
                // 1 get one and index 2 does not.
                showUnderline(index < state.essentialsIngredients.size - 1)
                addTo(this@IngredientsController)
            }
        }
        // This loop repeats the essentials loop, with its own title id so the two titles never
        // share an id.
        state.tasteIngredients.forEachIndexed { index, ingredient: Ingredient ->
            if (index == 0) {
                TitleEpoxyModel_().apply {
                    id("taste_title")
                    titleRes(R.string.recipe_ingredient_taste)
                    showDivider(true)
                    addTo(this@IngredientsController)
                }
            }

            ProductAmountEpoxyModel_().apply {
                id(ingredient.calculationId)
                title(ingredient.name)
                imageUrl(ingredient.imageUrl)
                brandName(ingredient.brandName.orEmpty())

                val amountValue = unitFormatter.formatIngredient(ingredient)
                amount(amountValue)

                showUnderline(index < state.tasteIngredients.size - 1)
                addTo(this@IngredientsController)
            }
        }
    }
}
