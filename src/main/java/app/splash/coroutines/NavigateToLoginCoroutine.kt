package app.splash.coroutines

import com.veltelio.uniwell.presentation.splash.fragments.SplashFragment

class NavigateToLoginCoroutine(private val fragment: SplashFragment) {
    suspend operator fun invoke() {
        // Opens login as a plain sign-in, with both flags false.
        fragment.navigateTo(SplashToLoginArgs(false, false), null)
        // The splash only hands over: back must not return to it.
        fragment.activity?.finish()
    }
}
