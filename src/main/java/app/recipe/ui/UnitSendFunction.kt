/*
 * Function reference that signals a RecipeSwapIngredientViewModel by offering Unit to its
 * mutableAlternatives channel. trySend does not suspend, so an offer the channel cannot accept is
 * not delivered.
 */
package app.recipe.ui

import recipe.viewmodel.RecipeSwapIngredientViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class UnitSendFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), Function0<Any?> {
    override fun invoke(): Any {
        (receiver as RecipeSwapIngredientViewModel).mutableAlternatives.trySend(Unit)
        return Unit
    }
}
