/*
 * Reacts to one value on the receiver chosen by kind: kind 0 shows a snackbar with the value read
 * as an Int string resource, any other kind navigates a fragment to the recipe portion step with
 * it as RecipePortionScreenData.
 */
package app.login3

import app.recipe.ui.RecipeSearchToPortionAction
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment
import app.dialog.BaseFragment
import com.veltelio.uniwell.presentation.recipe.models.RecipePortionScreenData
import kotlin.coroutines.Continuation

class ResultHandler(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Any, Continuation<Unit>, Any?> {
    override operator fun invoke(p1: Any, p2: Continuation<Unit>): Any? = when (kind) {
        0 -> {
            (receiver as SocialLoginFragment).showSnackbar(p1 as Int)
            Unit
        }
        else -> {
            // A value of any other type throws ClassCastException here.
            val data = p1 as RecipePortionScreenData
            // RecipeSearchIngredientFragment's portion step (that screen is left out of the build, so no cast to it).
            (receiver as BaseFragment).navigateTo(RecipeSearchToPortionAction(data), null)
            Unit
        }
    }
}
