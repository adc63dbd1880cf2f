/*
 * Runs one of several no-argument actions by kind. Kind 0 forwards a Category to the search
 * controller's category click. Kind 1 passes a FeatureStub to a callback. Kind 2 records that an
 * onboarding story screen was viewed on the onboarding view model. The branch value becomes the
 * Any result.
 */
package app.callbacks7

import app.chat.model.OnboardingScreen
import app.fasting.onboarding.OneToOneOnboardingViewModel
import app.onboarding.story.trackStoryViewed
import app.search.Category
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController

class SearchOrFeatureStubAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (receiver as SearchController).notifyCategoryClicked(payload as Category)
            // The function type cast is erased at runtime, so a receiver taking another parameter
            // type fails only when the function body uses the argument.
            1 -> (receiver as (FeatureStub) -> Unit).invoke(payload as FeatureStub)
            2 -> {
                // Here the roles are reversed: the receiver is the screen, and the payload is the
                // view model that trackStoryViewed is called on.
                val screen = receiver as OnboardingScreen
                (payload as OneToOneOnboardingViewModel).trackStoryViewed(screen)
            }
            // Intercom's own lambda (AppIdentityInjector.m), merged here by the optimizer; the served SDK keeps its copy.
            else -> error("Intercom lambda: the served SDK keeps it (AppIdentityInjector.m, private)")
        }
    }
}
