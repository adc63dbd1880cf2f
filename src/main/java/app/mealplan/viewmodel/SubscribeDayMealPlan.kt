/*
 * Reacts to a new list of day plans. It refreshes the meal plan once when flagged and emits an
 * unavailable or empty state when there are no plans. Otherwise it records a day-change event and
 * launches a period or single-day update, depending on whether dayModel spans more than one day.
 */
package app.mealplan.viewmodel

import androidx.lifecycle.viewModelScope
import app.meal.DayMealPlan
import app.meal.MealPlan
import app.mealplan3.PlanDayState
import com.veltelio.uniwell.analytics.event.Event
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.launch

internal suspend fun MealsViewModel.SubscribeDayMealPlan(
    dayInfo: MealPlan,
    date: LocalDate,
    dayPlans: List<DayMealPlan>,
) {
    val isRiskUser = isRiskUser()
    // The flag is cleared before fetching, so one setting of it triggers one refetch.
    if (mealPlanActive) {
        mealPlanActive = false
        fetchMealPlan()
    }
    val dayModel = dayModel
    if (dayPlans.isEmpty()) {
        // Equal start and end give 0 days, so a single day gets EmptyState; a seven-day range gets
        // UnavailableState.
        val isWeek = ChronoUnit.DAYS.between(dayModel.startDate, dayModel.endDate) > 0
        val newState = if (isWeek) {
            PlanDayState.UnavailableState(
                firstDate = dayModel.startDate,
                secondDate = dayModel.endDate,
                canNavigateRight = isDayLocked(dayInfo),
            )
        } else {
            PlanDayState.EmptyState(
                firstDate = dayModel.startDate,
                secondDate = dayModel.endDate,
                canNavigateRight = isDayLocked(dayInfo),
            )
        }
        uiState.emit(newState)
    } else {
        val state = uiState.value
        val analytics = analytics
        when (state) {
            is PlanDayState.ActivePlanState -> {
                // The event fires only when the active plan on screen is for another date.
                if (state.plan.date != date) {
                    analytics.trackEvent(Event.MealPlanDayChanged)
                }
            }
            else -> {
                if (dayPlans.isNotEmpty()) {
                    analytics.trackEvent(Event.MealPlanDayChanged)
                }
            }
        }
        val currentState = uiState.value
        val isWeek = ChronoUnit.DAYS.between(dayModel.startDate, dayModel.endDate) > 0
        val onSuccess: suspend () -> Unit = if (isWeek) {
            suspend {
                PeriodStateUpdate(this, dayInfo, dayPlans)
            }
        } else {
            suspend {
                DayPlanStateUpdate(dayPlans, this, currentState, dayInfo, isRiskUser)
            }
        }
        // The update runs in viewModelScope, so this function returns before the new state is
        // emitted.
        viewModelScope.launch {
            onSuccess.invoke()
        }
    }
}
