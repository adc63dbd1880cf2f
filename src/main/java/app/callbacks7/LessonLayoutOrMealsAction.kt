/*
 * Runs one of five no-argument actions chosen by kind, and casts the receiver and payload to the
 * types that kind expects. The actions are: deleting a found article from search, laying out and
 * showing a lesson slide, setting a meal plan group, launching the terms agreement in a coroutine,
 * and passing an onboarding access state to the diary click handler. The when's branch value
 * becomes the Any result, so kind 3 returns the launched Job. Kind 1 returns whatever fadeIn
 * returns.
 */
package app.callbacks7

import androidx.constraintlayout.widget.ConstraintLayout
import app.learn2.SlideLayout
import app.lesson.Slide
import app.mealplan3.MealPlanGroupData
import app.dashboard.cards.AccessState
import app.dashboard.cards.CoachCardState.OnboardingState
import app.diary.navigation.DiaryClickHandler
import app.home.ResearchToolLifecycleCollector
import app.search.SearchItem
import app.ui2.fadeIn
import com.veltelio.uniwell.presentation.course.lesson.fragment.LessonFragment
import com.veltelio.uniwell.presentation.home.HomeActivity
import com.veltelio.uniwell.presentation.home.screens.learn.adapter.controller.SearchController
import com.veltelio.uniwell.presentation.home.screens.mealplan.adapter.controllers.MealsController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LessonLayoutOrMealsAction(
    private val kind: Int,
    private val receiver: Any,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // Returns the controller method's result unchanged.
            0 -> (receiver as SearchController).notifyFoundArticleDeleteClicked(payload as SearchItem)
            1 -> {
                val lessonFragment = receiver as LessonFragment
                val slide = payload as Slide.Normal
                
                // Run on the recycler view, so layoutParams below are that view's own params.
                lessonFragment.binding.recyclerView.run {
                    // The cast requires the recycler view to sit directly in a ConstraintLayout;
                    // any other parent throws ClassCastException.
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    // Top fills the available height with bias 0, so the content starts at the
                    // top. Middle and Bottom wrap the content and use bias 0.5 or 1 to centre it
                    // or push it down within its constraints.
                    when (slide.alignment) {
                        SlideLayout.SlidePosition.Top -> {
                            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                            params.verticalBias = 0f
                        }
                        SlideLayout.SlidePosition.Middle -> {
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            params.verticalBias = 0.5f
                        }
                        SlideLayout.SlidePosition.Bottom -> {
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            params.verticalBias = 1f
                        }
                    }
                    // Assigning the params back makes the view request a new layout; changing the
                    // params object alone would not.
                    layoutParams = params
                }
                
                // The layout is adjusted before the slide data is bound, and the view then fades
                // in with a duration argument of 150.
                lessonFragment.slideController.setData(slide)
                lessonFragment.binding.recyclerView.fadeIn(150)
            }
            // Passes the meal plan group to the meals controller and returns setGroup's result.
            2 -> (receiver as MealsController).setGroup(payload as MealPlanGroupData)
            // The terms agreement runs in a coroutine on the given scope, so this returns before it
            // finishes.
            3 -> (receiver as CoroutineScope).launch { ResearchToolLifecycleCollector.TermsAgreementAction(payload as HomeActivity).invoke() }
            else -> (receiver as DiaryClickHandler).invoke(AccessState.HasAccessAfterOnboarding((payload as OnboardingState.OnboardingCompleted).hasUnreadMessages))
        }
    }
}
