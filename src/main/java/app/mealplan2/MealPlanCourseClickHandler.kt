package app.mealplan2

import app.base.ClickDebouncer
import app.model5.QuariRix
import com.veltelio.uniwell.core.common.domain.models.AlteTor

class MealPlanCourseClickHandler(
  private val clickThrottler: ClickDebouncer,
  private val viewModel: MealPlanDayFragment
) : Function2<QuariRix, AlteTor, Unit> {
  override fun invoke(course: QuariRix, alteTor: AlteTor) {
    // Debouncing drops rapid repeat taps so the course is not tracked twice by one double tap.
    clickThrottler.debounce {
      viewModel.dayViewModel.onTrackClicked(course, alteTor)
    }
  }
}
