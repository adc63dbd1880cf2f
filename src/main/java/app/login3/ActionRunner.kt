/*
 * Each case casts target and extra to the types its index expects and calls into them:
 * PIN-verification navigation for an email entry, a throttled recent-search click, an error reset
 * followed by a callback, or an update-check result. A mismatched index and object pair fails with
 * ClassCastException only when invoked.
 */
package app.login3

import app.notifications3.SetupEatingScheduleViewModel
import app.onboarding.OnboardingStep
import app.search.RecentSearchItem
import app.splash2.SplashViewModel
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import com.veltelio.uniwell.presentation.login.fragments.SocialLoginFragment
import kotlinx.coroutines.flow.update

// Runs one of several deferred actions, selected by caseIndex.
class ActionRunner(
    private val caseIndex: Int,
    private val target: Any,
    private val extra: Any,
) : () -> Any? {
    override operator fun invoke(): Any? = when (caseIndex) {
        0 -> {
            target as SocialLoginFragment
            extra as OnboardingStep
            // Any OnboardingStep other than EmailEntry throws at this cast.
            val email = (extra as OnboardingStep.Verification.EmailEntry).email
            target.navigateTo(
                ActionToPinVerification(
                    email, false, false
                ),
                null,
            )
            Unit
        }
        1 -> (target as SearchController).recentItemClickedThrottled(extra as RecentSearchItem)
        2 -> {
            target as SetupEatingScheduleViewModel
            val callback = extra as () -> Unit
            // The error is cleared before the callback runs, so the callback starts from a state
            // with no error.
            target.mutableUiState.update { it.copy(error = null) }
            callback()
        }
        else -> {
            target as SplashViewModel
            target.onUpdateCheckFinished(extra as String)
        }
    }
}
