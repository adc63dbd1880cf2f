package app.splash.coroutines

import androidx.navigation.ActionOnlyNavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.splash.fragments.SplashFragment

/**
 * Navigates from the splash screen to the onboarding activity with no navigation options.
 */
class NavigateOnFirstEventCoroutine(private val fragment: SplashFragment) {
    suspend operator fun invoke() {
        fragment.navigateTo(ActionOnlyNavDirections(R.id.action_splashFragment_to_onboardingActivity), null)
        // The splash only hands over: back must not return to it.
        fragment.activity?.finish()
    }
}
