/*
 * Routes one emitted value to a screen action chosen by switchId, with the bound receiver
 * supplying the target. Value 0 navigates from recipe editing to the portion screen, 1 navigates
 * from the recipe screen to the portion sheet, and every other value passes a MealPlanState to
 * MyRecipeController.setData. The receiver and argument casts must match the chosen branch,
 * otherwise invoke throws ClassCastException.
 */
package app.recipe.ui

import app.mealplan3.MealPlanState
import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MyRecipeController
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import kotlin.jvm.internal.AdaptedFunctionReference

class RecipeDispatchFunction2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val switchId: Int
) : AdaptedFunctionReference(arity, boundReceiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    // The second argument is the coroutine continuation, which is not used.
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.switchId) {
            0 -> {
                val recipePortionScreenData = p1 as RecipePortionScreenData
                val recipeEditFragment = receiver as RecipeEditFragment
                recipeEditFragment.navigateTo(RecipeEditToPortionAction(recipePortionScreenData), null)
            }
            1 -> {
                val recipePortionScreenData = p1 as RecipePortionScreenData
                val recipeFragment = receiver as RecipeFragment
                recipeFragment.navigateTo(RecipePortionSheetAction(recipePortionScreenData), null)
            }
            else -> {
                // Any switchId besides 0 and 1, such as 2 or -1, lands here.
                val mealPlanState = p1 as MealPlanState
                (receiver as MyRecipeController).setData(mealPlanState)
            }
        }
        return Unit
    }
}
