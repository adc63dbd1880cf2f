/*
 * Runs one of two actions by kind, using three values besides kind. Kind 0 reports an article
 * click to the search controller with a string and an ImageView. Any other kind advances an
 * onboarding carousel and then tracks a forward navigation for the screen on the onboarding view
 * model.
 */
package app.callbacks7

import android.widget.ImageView
import app.chat.model.OnboardingScreen
import app.chat.model.SliderDirection
import app.fasting.onboarding.CarouselState
import app.fasting.onboarding.OneToOneOnboardingViewModel
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController

/**
 * Here kind is the last constructor argument, unlike the three-value actions that take it first.
 */
class SearchOrSliderNavigationAction(
    private val receiver: Any,
    private val payload: Any,
    private val extra: Any,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Returns notifyArticleClicked's result.
            0 -> (receiver as SearchController).notifyArticleClicked(payload as String, extra as ImageView)
            else -> {
                val screen = receiver as OnboardingScreen
                val carouselState = payload as CarouselState
                val viewModel = extra as OneToOneOnboardingViewModel

                // The carousel is advanced before the forward move is tracked, and the branch
                // returns trackNavigation's result.
                carouselState.advance()
                viewModel.trackNavigation(screen, SliderDirection.FORWARD)
            }
        }
    }
}
