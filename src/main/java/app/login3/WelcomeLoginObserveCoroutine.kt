/*
 * Turns each Destination event into navigation directions and passes them to the welcome login
 * fragment's navigateTo.
 */
package app.login3

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.destination.Destination
import com.veltelio.uniwell.presentation.login.fragments.WelcomeLoginFragment
import com.veltelio.uniwell.presentation.login.fragments.WelcomeLoginFragmentDirections

/**
 * Navigates [fragment] to the screen matching each destination the view model emits.
 */
class WelcomeLoginObserveCoroutine(
    val fragment: WelcomeLoginFragment,
) {

    suspend fun observe(event: Destination) {
        // The when has no else branch, so as an expression it must cover every Destination case; a
        // new case needs its own directions here.
        val action: NavDirections = when (event) {
            Destination.Paywall -> WelcomeLoginFragmentDirections.welcomeLoginToPaywall()
            Destination.Quiz -> QuizDirections(0)
            // ActionOnlyNavDirections carries only the action id and no arguments.
            Destination.ActionOnly -> ActionOnlyNavDirections(2131362068)
        }
        fragment.navigateTo(action, null)
    }
}
