/*
 * Runs one of two actions by kind. Kind 0 passes a Category to the search controller's throttled
 * category click. Any other kind logs a coach onboarding chat event on the onboarding view model,
 * using only the coach's id. The casts are unchecked, so a mismatched kind and receiver throw
 * ClassCastException when invoked.
 */
package app.callbacks7

import app.fasting.onboarding.OneToOneOnboardingViewModel
import app.model5.ConsultationsCoach
import app.search.Category
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController

class SearchOrCoachOnboardingAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (receiver as SearchController).categoryClickedThrottled(payload as Category)
            else -> (receiver as OneToOneOnboardingViewModel).logCoachOnBoardingChat((payload as ConsultationsCoach).id)
        }
    }
}
