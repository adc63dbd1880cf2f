/*
 * Turns the first day plan into a single-day ActivePlanState and emits it on the view model's
 * uiState, keeping some flags from an earlier active state.
 */
package app.mealplan.viewmodel

import app.meal.DayMealPlan
import app.meal.MealPlan
import app.mealplan3.PlanDayState
import java.time.LocalDate

internal suspend fun DayPlanStateUpdate(
    dayPlans: List<DayMealPlan>,
    viewModel: MealsViewModel,
    currentState: PlanDayState,
    dayInfo: MealPlan,
    forceUpdate: Boolean,
) {
    // first() throws on an empty list; SubscribeDayMealPlan only calls this with a non-empty one.
    val dayPlan = dayPlans.first()
    val today = LocalDate.now()
    // Today or any earlier day counts as past, so logging is offered for it; tomorrow is not.
    val isPastDay = !dayPlan.date.isAfter(today)
    val dayModel = viewModel.dayModel
    val isLocked = viewModel.isDayLocked(dayInfo)
    // An existing active state keeps its banner, risk-label help and right navigation; otherwise
    // the banner is hidden, help follows forceUpdate and right navigation is on.
    val newState = if (currentState is PlanDayState.ActivePlanState) {
        PlanDayState.ActivePlanState(
            plan = dayPlan,
            showMealPlanExpirationBanner = currentState.showMealPlanExpirationBanner,
            isLogAvailable = isPastDay,
            isRiskLabelHelpAvailable = currentState.isRiskLabelHelpAvailable,
            firstDate = dayModel.startDate,
            secondDate = dayModel.endDate,
            canNavigateRight = currentState.canNavigateRight,
            canNavigateLeft = isLocked,
        )
    } else {
        PlanDayState.ActivePlanState(
            plan = dayPlan,
            showMealPlanExpirationBanner = false,
            isLogAvailable = isPastDay,
            isRiskLabelHelpAvailable = forceUpdate,
            firstDate = dayModel.startDate,
            secondDate = dayModel.endDate,
            canNavigateRight = true,
            canNavigateLeft = isLocked,
        )
    }
    viewModel.uiState.emit(newState)
}
