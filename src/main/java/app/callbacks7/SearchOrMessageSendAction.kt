/*
 * Runs one of three no-argument actions by kind. Kind 0 selects a recent search query. Kind 1
 * records an onboarding story view. Any other kind passes the current text of a MutableState to a
 * String callback, reading it when invoked, so later edits to the state are picked up.
 */
package app.callbacks7

import androidx.compose.runtime.MutableState
import app.chat.model.OnboardingScreen
import app.fasting.onboarding.OneToOneOnboardingViewModel
import app.onboarding.story.trackStoryViewed
import app.search.RecentSearchQuery
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController

class SearchOrMessageSendAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Returns the search controller's result for the selected recent query.
            0 -> (receiver as SearchController).notifySearchRequestSelected(payload as RecentSearchQuery)
            1 -> {
                // The receiver is the screen, and the payload is the view model that
                // trackStoryViewed is called on.
                val screen = receiver as OnboardingScreen
                (payload as OneToOneOnboardingViewModel).trackStoryViewed(screen)
            }
            else -> (receiver as (String) -> Unit).invoke((payload as MutableState<String>).value)
        }
    }
}
