/*
 * Turns a RecipeEditState into the ordered Epoxy rows of the recipe editing screen: a title field,
 * spacing, a calories row, an optional ingredient section, the cooking steps and an add-step
 * button. Callers set the listener properties and then pass state through setData, which calls
 * buildModels. The title, cooking-step and add-step listeners are passed in as the property value
 * at build time, so reassigning one takes effect only after the next build. The ingredient click
 * lambdas read their properties when clicked instead.
 */
package com.veltelio.uniwell.presentation.recipe.adapter.controller

import app.recipe.model.EditIngredientModel
import app.recipe.model.RecipeEditState
import app.epoxy.models.TitleUiTextModel2
import epoxy.models.SpaceItemDividerEpoxyModel
import ingredients.views.AddButtonEpoxyModel2
import ingredients.views.CookingStepEditItemEpoxyModel_
import ingredients.views.FoodCaloriesWithBackgroundEpoxyModel
import ingredients.views.IngredientEditItemEpoxyModel
import ingredients.views.RecipeTitleEditTextModel2

import com.airbnb.epoxy.TypedEpoxyController
import com.veltelio.uniwell.R

class RecipeEditController : TypedEpoxyController<RecipeEditState>() {

    var onTitleTextChangedListener: ((String) -> Unit)? = null
    var onCookingStepDeleteListener: ((Int) -> Unit)? = null
    var onCookingStepChangedListener: ((String, Int) -> Unit)? = null
    var onAddIngredientButtonClick: (() -> Unit)? = null
    var onAddCookingStepButtonClick: (() -> Unit)? = null

    var onEditButtonClick: ((EditIngredientModel) -> Unit)? = null
    var onSwapButtonClick: ((EditIngredientModel) -> Unit)? = null
    var onDeleteButtonClick: ((EditIngredientModel) -> Unit)? = null


    override fun buildModels(data: RecipeEditState) {
        // Only DefaultState adds models; any other state leaves the list empty after the build.
        when (data) {
            is RecipeEditState.DefaultState -> handleDefaultState(data)
        }
    }

    /**
     * The order of the add calls is the on-screen order.
     */
    private fun handleDefaultState(it: RecipeEditState.DefaultState) {
        RecipeTitleEditTextModel2().apply {
            id("recipe_edit_text_title")
            hint(it.titleEditText.hint)
            title(it.titleEditText.defaultValue)
            error(it.titleEditText.error)
            onTextChanged(onTitleTextChangedListener)
        }.also { add(it) }

        SpaceItemDividerEpoxyModel().apply {
            id("recipe_edit_title_space")
            setSpaceResId(R.dimen.space_24)
        }.also { add(it) }

        FoodCaloriesWithBackgroundEpoxyModel().apply {
            id("recipe_edit_calories_button")
            title(it.calories)
            useOwnPadding(true)
        }.also { add(it) }

        // The ingredient heading, rows and trailing space appear only together, and only for a
        // non-empty list. The cooking section below is always built.
        if (it.ingredientsList.isNotEmpty()) {
            TitleUiTextModel2().apply {
                id("recipe_edit_ingredients_title")
                title(it.ingredientsTitle)
                showDivider(true)
            }.also { add(it) }

            it.ingredientsList.forEachIndexed { index, ingredientMtSimple ->
                IngredientEditItemEpoxyModel().apply {
                    // The id joins ingredientId, selectedType and selectedTypeUnits with no
                    // separator. The same ingredient with a changed type or unit therefore gets a
                    // new id, and Epoxy treats it as a different row.
                    id("recipe_edit_ingredient_${ingredientMtSimple.ingredientId}${ingredientMtSimple.selectedType}${ingredientMtSimple.selectedTypeUnits}")
                    title(ingredientMtSimple.name)
                    amount(ingredientMtSimple.amountText)
                    // A null or blank URL skips the setter, so the model keeps whatever image
                    // value it defaults to.
                    ingredientMtSimple.imageUrl?.takeIf { it.isNotBlank() }?.let { url -> imageUrl(url) }
                    // Only the last row has no underline. With three ingredients lastIndex is 2,
                    // so indexes 0 and 1 are underlined and index 2 is not.
                    underlineVisible(index < it.ingredientsList.lastIndex)
                    // Each click passes this row's ingredient to the callback held by the property
                    // at click time.
                    onEditClick {
                        onEditButtonClick?.invoke(ingredientMtSimple)
                    }
                    onSwapClick {
                        onSwapButtonClick?.invoke(ingredientMtSimple)
                    }
                    onDeleteClick {
                        onDeleteButtonClick?.invoke(ingredientMtSimple)
                    }
                }.also { add(it) }
            }

            SpaceItemDividerEpoxyModel().apply {
                id("recipe_edit_ingredients_space")
                setSpaceResId(R.dimen.space_24)
            }.also { add(it) }
        }

        TitleUiTextModel2().apply {
            id("recipe_edit_cooking_title")
            title(it.cookingTitle)
            showDivider(true)
        }.also { add(it) }

        it.cookingStepsList.forEach { cookingStepMtEditText ->
            CookingStepEditItemEpoxyModel_().apply {
                // The id is keyed by position, so across rebuilds Epoxy matches step rows by their
                // position value and not by their text.
                id("recipe_edit_cooking_steps_item_${cookingStepMtEditText.position}")
                defaultHint(cookingStepMtEditText.hint)
                defaultValue(cookingStepMtEditText.defaultValue)
                position(cookingStepMtEditText.position)
                textError(cookingStepMtEditText.error)
                // Both listeners are passed as their current values, so reassigning either needs a
                // new build to reach the rows.
                onDeleteClick(onCookingStepDeleteListener)
                onTextChanged(onCookingStepChangedListener)
            }.also { add(it) }
        }

        SpaceItemDividerEpoxyModel().apply {
            id("recipe_edit_cooking_steps_space")
            setSpaceResId(R.dimen.space_24)
        }.also { add(it) }

        AddButtonEpoxyModel2().apply {
            id("recipe_edit_add_cooking_steps_button")
            title(it.cookingAddButtonTitle)
            onAddClick(onAddCookingStepButtonClick)
            useOwnPadding(true)
        }.also { add(it) }
    }

    private fun handleErrorNoInternetConnectionState() {

    }

    private fun handleErrorUnknownState() {

    }
}
