/*
 * Handles one emitted value by switchId using the bound receiver. For 0 it hands a RecipeEditState
 * to RecipeEditController.setData. Any other id turns RecipeEditScreenData into an edit recipe
 * action and navigates the recipe fragment to it. Each branch casts both the value and the
 * receiver, so a mismatch throws ClassCastException.
 */
package app.recipe.ui

import app.recipe.model.RecipeEditScreenData
import app.recipe.model.RecipeEditState
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeEditController
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment
import kotlin.jvm.internal.AdaptedFunctionReference

class RecipeFunction2(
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
                val recipeEditState = p1 as RecipeEditState
                (receiver as RecipeEditController).setData(recipeEditState)
            }
            else -> {
                val recipeEditScreenData = p1 as RecipeEditScreenData
                val recipeFragment = receiver as RecipeFragment
                // Fields map one to one onto the action's constructor. A null editIngredientData
                // is accepted by the nullable ingredientData parameter and is still written to the
                // Bundle under its key.
                recipeFragment.navigateTo(
                    ActionRecipeFragmentToEditRecipe(
                        recipeEditScreenData.courseCalculationId,
                        recipeEditScreenData.alteTor,
                        recipeEditScreenData.date,
                        recipeEditScreenData.editIngredientData
                    ),
                    null
                )
            }
        }
        return Unit
    }
}
