/*
 * Applies a loaded list of meal plans to the view model, and the last entry becomes the current
 * plan. An empty list only emits on profileFlag. A LocalDate.MIN start sends the current start
 * date on updateFlag and returns before mealPlanStatus is set.
 */
package app.mealplan.viewmodel

import app.util.emitUnit
import app.meal.MealPlan
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class MealPlanLoadedContinuation(
    private val mealPlans: List<MealPlan>,
    private val viewModel: MealPlanViewModel
) {

    suspend fun run() {
		if (mealPlans.isEmpty()) {
			viewModel.profileFlag.emitUnit()
			return
		}
		// Checked before mealPlan is overwritten below, or it would always be false.
		val mealPlanSwapped = viewModel.mealPlan != mealPlans.last()
		val lastMealPlan = mealPlans.last()
		val currentDateRange = viewModel.currentDateRange()
		viewModel.mealPlan = lastMealPlan
		val mealPlanStartDate = lastMealPlan.mealPlanStartDate
		when {
			mealPlanStartDate == LocalDate.MIN -> {
				viewModel.updateFlag.send(currentDateRange.startDate)
				return
			}
			mealPlanSwapped -> {
				mealPlanStartDate.takeIf { it.isAfter(currentDateRange.startDate) }
					?.let {
						val newEndDate = it.plusDays(ChronoUnit.DAYS.between(currentDateRange.startDate, currentDateRange.endDate))
						viewModel.loadPeriod(it, newEndDate, shouldReload = false)
					}
				viewModel.reloadMealPlan()
			}
		}
		viewModel.mealPlanStatus.value = lastMealPlan
    }

}
