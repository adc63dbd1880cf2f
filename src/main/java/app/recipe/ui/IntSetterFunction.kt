/*
 * Function reference that forwards an Int to onRatingSet on a RecipeViewModel receiver and returns
 * its result. Any other receiver fails the cast.
 */
package app.recipe.ui

import recipe.viewmodel.RecipeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class IntSetterFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return (receiver as RecipeViewModel).onRatingSet(p1)
    }
}
