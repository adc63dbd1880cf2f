/*
 * Defines one click listener class whose integer id selects which of several unrelated screen
 * actions runs; target is cast to the type that action needs. A target of the wrong type for its
 * id fails with ClassCastException on click. Ids 1, 2, 5 and 6 act on four different screens:
 * recording positive feedback, opening the rate-us sheet from the meal plan, navigating up from
 * notification setup, and opening the app marketplace from the force update screen.
 */
package customentry

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.analytics.events2.ReportButtonPressed
import app.mealplan2.ActionMealPlanToRateUsBottomSheet
import epoxy.models.CurrentChallengeModel
import com.veltelio.uniwell.presentation.forceupdate.fragment.ForceUpdateFragment
import com.veltelio.uniwell.presentation.forceupdate.fragment.openAppMarketplace
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSwitcherSetupFragment
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import com.veltelio.uniwell.presentation.recipe.fragments.GiveFeedbackFragment
import app.recipe.model.AnswerType

/** Shared click listener; [id] selects the action that runs on [target]. */
public class DispatchingClickListener(
    @JvmField public val target: Any?,
    @JvmField public val id: Int,
) : View.OnClickListener {
  public override fun onClick(view: View) {
    when (id) {
      0 -> {
        // Ran the custom entry screen's view model click action.
        error("DispatchingClickListener kind 0: CustomEntryFragment (its view model's onClickAction) is not in this program")
      }
      1 -> {
        // Records a Positive answer for the current step. The step at stepIndex is copied with the
        // new answer and written back into stepHistory, then pushed to currentStepState, so the
        // history is already updated when observers of the state react.
        val viewModel = (target as GiveFeedbackFragment).viewModel
        val steps = viewModel.stepHistory
        val answer = steps[viewModel.stepIndex].copy(answer = AnswerType.Positive)
        steps[viewModel.stepIndex] = answer
        viewModel.currentStepState.value = answer
      }
      2 -> {
        val fragment = target as MealPlanFragment
        val source = RateUsSource.MealPlan
        // The event is logged before navigating and is tagged with the meal plan source's
        // analyticValue; the same source object is then passed to the rate-us action.
        fragment.analytics.logEvent(ReportButtonPressed, mapOf("source" to source.analyticValue))
        fragment.navigateTo(ActionMealPlanToRateUsBottomSheet(source), null)
      }
      3 -> {
        error("DispatchingClickListener kind 3: DailyWorkoutFragment is not in this program")
      }
      4 -> {
        val model = target as CurrentChallengeModel
        // Handed the model's challenge and position to its card click handler.
        error("DispatchingClickListener kind 4: CurrentChallengeModel.challenge and position are not in this program")
      }
      5 -> {
        // Uses the fragment's own nav controller, so it returns to the destination before
        // notification setup.
        NavHostFragment.findNavController(target as NotificationsSwitcherSetupFragment).navigateUp()
      }
      6 -> {
        val fragment = target as ForceUpdateFragment
        val context = fragment.requireContext()
        fragment.openAppMarketplace()
      }
      // Zendesk's own lambda (ArticleAttachmentCarouselCellView.b), merged here by the optimizer.
      else -> error("DispatchingClickListener kind 7: Zendesk ArticleAttachmentCarouselCellView.b, the served library keeps it")
    }
  }
}
