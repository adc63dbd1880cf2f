/*
 * Adapts three unrelated callbacks to one Function2 shape: dispatchId picks a branch, and that
 * branch casts receiver and p1 to the types it expects before applying them. A receiver or
 * argument of the wrong type fails with ClassCastException at the cast. p2 is ignored in every
 * branch. Any dispatchId other than 0 or 1 falls to the ProfileController branch, which returns
 * whatever setData returns rather than Unit.
 */
package app.recipe.ui

import app.recipe.model.RecipeConfirmAlertData
import app.state2.ProfileState
import com.veltelio.uniwell.presentation.home.screens.profile.adapter.controller.ProfileController
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeEditFragment
import com.veltelio.uniwell.presentation.recipe.fragments.RecipeFragment

class ReceiverDispatchFunction(
    private val receiver: Any?,
    private val dispatchId: Int
) : Function2<Any?, Any?, Any?> {

    // The receiver's type and the handling of p1 depend on dispatchId.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (dispatchId) {
        0 -> {
            (receiver as RecipeEditFragment).binding.subtitleView.isEnabled = p1 as Boolean
            Unit
        }
        1 -> {
            // Destructuring binds by position through RecipeConfirmAlertData's componentN
            // functions, so these names take their values from that class's declared order.
            val (type, courseId, source, ingredientId) = p1 as RecipeConfirmAlertData
            (receiver as RecipeFragment).navigateTo(
                ActionRecipeFragmentToRecipeConfirmAlertDialog(
                    type, source, courseId, ingredientId
                ),
                null
            )
            Unit
        }
        else -> {
            (receiver as ProfileController).setData(p1 as ProfileState)
        }
    }
}
