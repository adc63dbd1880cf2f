package customentry

import android.view.View
import androidx.core.view.isVisible
import app.analytics.events2.ReportButtonPressed
import app.mealplan2.ActionMealPlanToRateUsBottomSheet
import epoxy.models.CurrentChallengeModel
import app.recipe.model.AnswerType
import app.ui2.openPlayStore
import com.veltelio.uniwell.presentation.forceupdate.fragment.ForceUpdateFragment
import com.veltelio.uniwell.presentation.home.screens.mealplan.fragments.MealPlanFragment
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryFragment
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselCellView
import androidx.navigation.fragment.NavHostFragment

/** Shared click listener; [id] selects the action that runs on [target]. */
public class DispatchingClickListener(
    @JvmField public val target: Any?,
    @JvmField public val id: Int,
) : View.OnClickListener {
  /**
   * Each id expects a specific target type; a wrong pairing throws ClassCastException on click.
   */
  public override fun onClick(view: View) {
    when (id) {
      0 -> {
        val fragment = target as CustomEntryFragment
        fragment.viewModel.onClickAction()
      }
      1 -> {
        // The feedback screen's positive answer (written into its step history and published)
        // ran here; that screen is not in this program.
        error("DispatchingClickListener kind 1: GiveFeedbackFragment (its viewModel's step history) is not in this program")
      }
      2 -> {
        val fragment = target as MealPlanFragment
        val source = RateUsSource.MealPlan
        fragment.analytics.logEvent(ReportButtonPressed, mapOf("source" to source.analyticValue))
        fragment.navigateTo(ActionMealPlanToRateUsBottomSheet(source), null)
      }
      3 -> {
        error("DispatchingClickListener kind 3: DailyWorkoutFragment is not in this program")
      }
      4 -> {
        val model = target as CurrentChallengeModel
        // Does nothing when no card click handler is set.
        model.onCardClick?.invoke(model.challenge, model.position)
      }
      5 -> {
        error("DispatchingClickListener kind 5: NotificationsSwitcherSetupFragment is not in this program")
      }
      6 -> {
        val fragment = target as ForceUpdateFragment
        val context = fragment.requireContext()
        openPlayStore(context)
      }
      else -> ArticleAttachmentCarouselCellView.b(target as ArticleAttachmentCarouselCellView, view)
    }
  }
}
