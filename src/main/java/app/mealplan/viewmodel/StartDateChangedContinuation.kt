/*
 * Starts the meal plan from the chosen date through the use case and catches any failure. On
 * success it tracks a start-day-changed analytics event with the ISO date and source, then sends a
 * confirmation message resource. On failure it logs the error and sends Unit on alertErrorChannel.
 */
package app.mealplan.viewmodel

import app.analytics.events2.SettingsMealPlanStartDayChanged
import logging.ErrorLogger
import app.usecases.mealplan.GetWeekMealPlanUseCase.GetWeekMealPlanParams
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class StartDateChangedContinuation(private val viewModel: MealPlanSettingsViewModel, private val startDate: LocalDate, private val source: Event.SourceValue) {
    
	suspend fun run() {
		val first = runCatching {
			viewModel.startMealPlanUseCase.run(GetWeekMealPlanParams(startDate = startDate))
		}
		
		if (!first.isFailure) {
			viewModel.analytics.track(SettingsMealPlanStartDayChanged, mapOf("mealPlanStartDate" to startDate.format(DateTimeFormatter.ISO_LOCAL_DATE), "source" to source))
			viewModel.mealPlanChannel.send(R.string.meal_plan_set_new_start_date_message)
		}
		
		first.exceptionOrNull()?.let { throwable ->
			ErrorLogger.log(throwable)
			viewModel.alertErrorChannel.send(Unit)
		}
	}
}
