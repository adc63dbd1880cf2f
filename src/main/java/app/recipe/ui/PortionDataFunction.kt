/*
 * Gives a fragment's navigation to the portion screen the Function2 shape of a suspend function
 * that takes RecipePortionScreenData. The continuation is ignored, so the call finishes without
 * suspending.
 */
package app.recipe.ui

import com.veltelio.uniwell.presentation.recipe.fragments.RecipeSwapIngredientFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

class PortionDataFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : AdaptedFunctionReference(
    arity, receiver, owner, name, signature, flags
), Function2<RecipePortionScreenData, Continuation<Unit>, Any?> {
    // Opens the portion screen for the given data
    override fun invoke(p1: RecipePortionScreenData, p2: Continuation<Unit>): Any {
        (receiver as RecipeSwapIngredientFragment)
            .navigateTo(ToRecipePortionAction(p1), null)
        return Unit
    }
}
