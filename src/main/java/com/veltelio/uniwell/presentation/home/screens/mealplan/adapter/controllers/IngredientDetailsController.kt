package com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers

import com.airbnb.epoxy.TypedEpoxyController
import app.mealplan3.IngredientModel
import app.mealplan3.IngredientState
import app.mealplan.epoxy.IngredientMealDetailsEpoxyModel

class IngredientDetailsController : TypedEpoxyController<IngredientState.Selected>() {
    var onMealClickListener: ((IngredientModel.MealModel) -> Unit)? = null

    override fun buildModels(state: IngredientState.Selected) {
        state.meals.forEach { mealModel ->
            add(
                IngredientMealDetailsEpoxyModel().apply {
                    // The ids come from the meal item, so two entries with the same mealItem id
                    // would clash in Epoxy.
                    id("ingredient_meal_${mealModel.mealItem.id}")
                    mealDetails(mealModel)
                    // The listener is looked up on each click, so it may be set after the models
                    // are built.
                    mealSelection {
                        onMealClickListener?.invoke(mealModel)
                    }
                }
            )
        }
    }
}
