package com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers

import app.mealplan.epoxy.IngredientMealDetailsEpoxyModel_
import app.mealplan.ui2.DeferredMealCallback
import app.mealplan3.IngredientModel
import app.mealplan3.IngredientState
import com.airbnb.epoxy.TypedEpoxyController

class IngredientDetailsController : TypedEpoxyController<IngredientState.Selected>() {
    var onMealClickListener: ((IngredientModel.MealModel) -> Unit)? = null

    override fun buildModels(state: IngredientState.Selected) {
        state.meals.forEach { mealModel ->
            add(
                IngredientMealDetailsEpoxyModel_().apply {
                    // The ids come from the meal's course, so two entries of the same course
                    // would clash in Epoxy.
                    id("ingredient_meal_${mealModel.mealItem.id}")
                    meal = mealModel
                    // The listener is looked up on each click (DeferredMealCallback kind 0), so it
                    // may be set after the models are built.
                    mealSelection = DeferredMealCallback(0, this@IngredientDetailsController, mealModel)
                }
            )
        }
    }

    companion object {
        /** Body of DeferredMealCallback kind 0: hands the tapped meal to the current listener. */
        @JvmStatic
        fun onMealClicked(controller: IngredientDetailsController, meal: IngredientModel.MealModel): Any {
            controller.onMealClickListener?.invoke(meal)
            return Unit
        }
    }
}
