package app.callbacks7

import app.lesson.Slide
import app.mealplan3.MealPlanGroupData
import app.dashboard.cards.AccessState
import app.dashboard.cards.CoachCardState.OnboardingState
import app.diary.navigation.DiaryClickHandler
import app.home.ResearchToolLifecycleCollector
import app.search.SearchItem
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MealsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Kind selects among five actions; each assumes specific receiver and payload types and fails with
 * a cast error otherwise.
 */
class LessonLayoutOrMealsAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (receiver as SearchController).notifyFoundArticleDeleteClicked(payload as SearchItem)
            1 -> {
                val slide = payload as Slide.Normal
                // The lesson list's height and vertical bias followed the slide alignment (top:
                // match parent, bias 0; middle: wrap content, bias 0.5; bottom: wrap content,
                // bias 1), then the slide was bound to the lesson's slide controller and the list
                // faded in over 150 ms.
                error("LessonLayoutOrMealsAction kind 1: LessonFragment (not settled) is not in this program")
            }
            2 -> (receiver as MealsController).setGroup(payload as MealPlanGroupData)
            // The terms agreement runs in a coroutine on the given scope, so this returns before it
            // finishes.
            3 -> (receiver as CoroutineScope).launch { ResearchToolLifecycleCollector.TermsAgreementAction(payload as HomeActivity).invoke() }
            else -> (receiver as DiaryClickHandler).invoke(AccessState.HasAccessAfterOnboarding((payload as OnboardingState.OnboardingCompleted).hasUnreadMessages))
        }
    }
}
