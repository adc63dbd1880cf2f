/*
 * Dispatches values by kind: kind 0 turns a Screen event into navigation from the social login
 * screen, any other kind passes an IngredientListState to the recipe ingredient controller.
 */
package app.login3

import androidx.navigation.ActionOnlyNavDirections
import app.onboarding.Screen
import app.recipe.model.IngredientListState
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment
import com.veltelio.uniwell.presentation.recipe.adapter.controller.RecipeSearchIngredientController
import kotlin.coroutines.Continuation

class SocialLoginEventHandler(
    private val kind: Int,
    private val receiver: Any,
) : Function2<Any, Continuation<Unit>, Any?> {
    override operator fun invoke(p1: Any, p2: Continuation<Unit>): Any? = when (kind) {
        0 -> {
            val event = p1 as Screen
            val fragment = receiver as SocialLoginFragment
            when (event) {
                is Screen.EmailScreen -> {
                    // The sign-in button is re-enabled only for this event.
                    fragment.binding.signInButtonView.isEnabled = true
                    // fromOnboarding becomes generateProfile and the screen's own signUp argument
                    // becomes isSignUp, e.g. fromOnboarding true on the sign-up screen builds
                    // (email, true, true).
                    fragment.navigateTo(
                        ActionToPinVerification(
                            event.email,
                            event.fromOnboarding,
                            fragment.navArgs.signUp
                        ),
                        null
                    )
                }
                Screen.Onboarding -> fragment.navigateTo(ActionOnlyNavDirections(R.id.toOnboarding), null)
                Screen.Home -> {
                    fragment.navigateTo(ActionOnlyNavDirections(R.id.toHome), null)
                    // The activity is finished after navigating home; the safe call skips this if
                    // the fragment is already detached.
                    fragment.activity?.finish()
                }
            }
            Unit
        }
        else -> {
            val state = p1 as IngredientListState
            (receiver as RecipeSearchIngredientController).setData(state)
            Unit
        }
    }
}
