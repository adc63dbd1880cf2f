/*
 * Runs one of three no-argument actions by kind. Kind 0 deletes a found article from search. Kind
 * 1 records an onboarding story view. Any other kind shows a guidance dialog step inside a
 * coroutine on the guidance layout. The first two return their call's result, and the last returns
 * the launched Job.
 */
package app.callbacks7

import app.chat.model.OnboardingScreen
import app.fasting.onboarding.OneToOneOnboardingViewModel
import app.onboarding.story.trackStoryViewed
import app.search.SearchItem
import com.veltelio.uniwell.presentation.guidance.view.UserGuidanceLayout
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import kotlinx.coroutines.launch
import workout.guidance.FormItem

class SearchOrGuidanceAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Makes the same call as kind 0 of LessonLayoutOrMealsAction.
            0 -> (receiver as SearchController).notifyFoundArticleDeleteClicked(payload as SearchItem)
            1 -> {
                // The receiver is the screen, and the payload is the view model that
                // trackStoryViewed is called on.
                val screen = receiver as OnboardingScreen
                (payload as OneToOneOnboardingViewModel).trackStoryViewed(screen)
            }
            else -> {
                val layout = receiver as UserGuidanceLayout
                val details = payload as FormItem.Details
                // launch is called on the layout itself, which works because the layout is a
                // CoroutineScope. The step runs asynchronously, so invoke returns before the
                // dialog step completes.
                layout.launch { layout.showDialogStep(details) }
            }
        }
    }
}
