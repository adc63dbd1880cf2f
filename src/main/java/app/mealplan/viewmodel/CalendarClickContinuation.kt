/*
 * Opens the calendar for the view model's current meal plan. It copies the plan and pairs its
 * start date and duration with the current date range as a range selection. The result is sent as
 * a CalendarInfo through loadingFlag. A missing plan emits on errorFlag and logs an exception
 * instead, and a plan starting at LocalDate.MIN sends nothing.
 */
package app.mealplan.viewmodel

import app.util.emitUnit
import logging.ErrorLogger
import app.meal.MealPlan
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.exceptions.MealPlanNullableException
import com.veltelio.uniwell.presentation.calendar.models.CalendarInfo
import com.veltelio.uniwell.presentation.calendar.models.CalendarSelectionType
import java.time.LocalDate

class CalendarClickContinuation(private val viewModel: MealPlanViewModel) {
    
	suspend fun run() {
		val mealPlan = viewModel.mealPlan
		if (mealPlan != null) {
			val plan = MealPlan(mealPlan.id, mealPlan.mealPlanStartDate, mealPlan.mealPlanUpdatedDate, mealPlan.started, mealPlan.mealPlanDurationDays)
			val firstDate = viewModel.currentDateRange()
			if (plan.mealPlanStartDate == LocalDate.MIN) {
				return
			}
			val info = CalendarInfo(
				plan.mealPlanStartDate,
				CalendarSelectionType.RangeDaysSelection(firstDate.startDate to firstDate.endDate),
				plan.mealPlanDurationDays,
				selectedIndex = R.string.calendar_title_default
			)
			
			viewModel.loadingFlag.send(info)
		} else {
			viewModel.errorFlag.emitUnit()
			ErrorLogger.log(MealPlanNullableException("Can't open calendar"))
		}
	}
}
