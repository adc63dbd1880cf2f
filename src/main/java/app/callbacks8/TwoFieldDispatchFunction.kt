package app.callbacks8

import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeController
import app.logmeal.LogMealViewModel
import meals.MealCalculationArgs
import app.tracker.ui.SearchState

/** Runs the action chosen by [selector] against the bound [target] and [field]. */
class TwoFieldDispatchFunction(val selector: Int, val target: Any?, val field: Any?) : () -> Any? {

    /**
     * Selector 0 needs a MealCalculationArgs field; any other selector expects a LogMealViewModel
     * target and a LogMealFragment field.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> RecipeController.invokeIngredientClick(target as RecipeController, field as MealCalculationArgs)
        else -> {
            (target as LogMealViewModel).search(
                SearchState.Init,
                (field as LogMealFragment).getArgs().alteTor
            )
            Unit
        }
    }
}
