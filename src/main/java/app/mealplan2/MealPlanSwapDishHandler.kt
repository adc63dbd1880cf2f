/*
 * Handles a swap request on a meal plan course: it logs a QuariRixClick event with the source and
 * with courseId as mealID, then opens dish selection. The source follows the same day-span rule as
 * recipe clicks, and the direction receives courseCalculationId in its courseId slot.
 */
package app.mealplan2

import navigation.args.wrap
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class MealPlanSwapDishHandler(
  private val fragment: MealPlanDayFragment
) : Function4<String, String, AlteTor, LocalDate, Unit> {
  override fun invoke(
    courseId: String,
    courseCalculationId: String,
    alteTor: AlteTor,
    date: LocalDate
  ) {
    val viewModel = fragment.dayViewModel
    val dateRange = viewModel.dayModel
    // A range spanning more than a single day is reported as the overview
    val source = if (ChronoUnit.DAYS.between(dateRange.startDate, dateRange.endDate) > 0L) {
      Event.SourceValue.MealPlanOverview
    } else {
      Event.SourceValue.MealPlan
    }
    viewModel.analytics.logEvent(
        Event.QuariRixClick,
        mapOf(
          "source" to source.toString(),
          "mealID" to courseId
        )
    )
    // Passed null extras, so no shared element is attached to this navigation.
    fragment.navigateTo(
        ActionMealPlanToSwapSelectDish(alteTor, date.wrap(), courseCalculationId),
        null,
    )
  }
}
