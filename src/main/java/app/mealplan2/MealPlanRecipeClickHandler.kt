/*
 * Turns a tap on a meal plan recipe into navigation to the recipe activity. It wraps the date,
 * picks control settings from disableFavorites and chooses the analytics source from the day
 * model's date span. These go into a RecipeTab content type, which is handed to the fragment
 * inside an ActionMealPlanToRecipeActivity, with a shared-element extra when an image view is
 * given.
 */
package app.mealplan2

import androidx.navigation.fragment.FragmentNavigatorExtras
import android.widget.ImageView
import navigation.args.wrap
import app.recipe.model.RecipeControlsSettings
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.recipe.models.RecipeContentType
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.Pair

class MealPlanRecipeClickHandler(
  private val viewModel: MealPlanDayFragment
) : Function6<String, String, Boolean, AlteTor, LocalDate, ImageView?, Unit> {
  override fun invoke(
    courseId: String,
    courseCalculationId: String,
    disableFavorites: Boolean,
    alteTor: AlteTor,
    date: LocalDate,
    imageView: ImageView?
  ) {
    val wrappedDate = date.wrap()
    val settings = if (disableFavorites) {
      RecipeControlsSettings.favoritesDisabledSettings
    } else {
      RecipeControlsSettings.enabledSettings
    }
    val dateRange = viewModel.dayViewModel.dayModel
    // A range spanning more than a single day is reported as the overview
    val source = if (ChronoUnit.DAYS.between(dateRange.startDate, dateRange.endDate) > 0L) {
      // For example, a startDate and endDate on the same day give 0 and MealPlan, while a week
      // from Monday to Sunday gives 6 and MealPlanOverview.
      Event.SourceValue.MealPlanOverview
    } else {
      Event.SourceValue.MealPlan
    }
    val contentType =
        RecipeContentType.RecipeTab(courseId, courseCalculationId, wrappedDate, settings, "", alteTor, source)
    viewModel.navigateTo(
      ActionMealPlanToRecipeActivity(contentType),
      imageView?.let { FragmentNavigatorExtras(Pair(it, "header_image")) },
    )
  }
}
