package app.callbacks8

import com.veltelio.uniwell.presentation.logMeal.fragment.LogMealFragment
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeController
import app.logmeal.LogMealViewModel
import app.model5.Ingredient
import app.tracker.ui.SearchState

/** Runs the action chosen by [selector] against the bound [target] and [field]. */
class TwoFieldDispatchFunction(val selector: Int, val target: Any?, val field: Any?) : () -> Any? {

    /**
     * Selector 0 needs an Ingredient field; any other selector expects a LogMealViewModel
     * target and a LogMealFragment field.
     */
    override fun invoke(): Any? = when (selector) {
        0 -> (target as RecipeController).onIngredientClick?.invoke(field as Ingredient)
        else -> {
            (target as LogMealViewModel).changeState(
                SearchState.Init,
                (field as LogMealFragment).args.alteTor
            )
            Unit
        }
    }
}
