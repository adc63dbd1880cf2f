/*
 * For the default onboarding screen, navigates from the splash to the onboarding fragment and
 * finishes the host activity so that back cannot return to it; any other screen value does
 * nothing.
 */
package app.splash.coroutines

import androidx.navigation.ActionOnlyNavDirections
import app.onboarding.DefaultScreen
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.splash.fragments.SplashFragment

class UserStateCoroutine(private val item: DefaultScreen, private val fragment: SplashFragment) {
    suspend operator fun invoke() {
        when (item) {
            is DefaultScreen.DefaultOnboardingScreen -> {
                fragment.navigateTo(ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingFragment), null)
                // The splash only hands over: back must not return to it.
                fragment.activity?.finish()
            }
        }
    }
}
