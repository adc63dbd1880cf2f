/*
 * Regroups a period's day plans by meal, so each meal type gets its own list of daily entries,
 * then emits a PeriodState built from those groups. Week boundaries are counted from the plans'
 * dates, and each group's open flag carries over from an earlier PeriodState.
 */
package app.mealplan.viewmodel

import app.meal.DayMealPlan
import app.meal.Meal
import app.meal.MealPlan
import app.mealplan3.MealPlanGroupData
import app.mealplan3.MealType
import app.mealplan3.PlanDayState
import app.mealplan3.WeekInfo
import java.time.LocalDate

internal suspend fun PeriodStateUpdate(
    viewModel: MealsViewModel,
    dayInfo: MealPlan,
    dayPlans: List<DayMealPlan>,
) {
    val state = viewModel.uiState.value
    val mealPlanEndDate = dayInfo.endDate
    // Maps a meal id to one DayMealPlan per day, each holding only that day's meals with that id.
    val mealDayPlanMap = mutableMapOf<String, MutableList<DayMealPlan>>()
    val weeksInfo = mutableListOf<WeekInfo>()
    dayPlans.forEach { plan ->
        val map = mutableMapOf<String, MutableList<Meal>>()
        plan.meals.forEach { meal ->
            val list = map.getOrPut(meal.id) { mutableListOf() }
            list.add(meal)
        }
        map.forEach { (mealId, meals) ->
            val list = mealDayPlanMap.getOrPut(mealId) { mutableListOf() }
            list.add(DayMealPlan(plan.date, meals))
        }
        // A new week starts only when a plan's date passes the last week's seventh day.
        if (weeksInfo.isEmpty().not() && weeksInfo.last().startWeekDate.plusDays(6) < plan.date) {
            weeksInfo += WeekInfo(plan.date, mealPlanEndDate)
        } else if (weeksInfo.isEmpty()) {
            weeksInfo += WeekInfo(plan.date, mealPlanEndDate)
        }
    }
    // Week data is attached only when there are at least two weeks; otherwise it is null.
    val weeksData = weeksInfo.takeIf { it.size >= 2 }
    val mealPlanGroupDataMap = linkedMapOf<MealType, MealPlanGroupData>()
    val today = LocalDate.now()
    mealDayPlanMap.forEach { (id, dayMealPlan) ->
        val eatingTime = dayMealPlan.firstOrNull()?.meals?.firstOrNull()?.mealCourses?.firstOrNull()?.eatingTime
        // Every unmatched id becomes Unknown, so a later such id replaces an earlier one's group
        // in the map.
        val mealType = when (id) {
            MealType.Breakfast.id -> MealType.Breakfast
            MealType.FirstSnack.id -> MealType.FirstSnack
            MealType.Lunch.id -> MealType.Lunch
            MealType.SecondSnack.id -> MealType.SecondSnack
            MealType.Dinner.id -> MealType.Dinner
            else -> MealType.Unknown
        }
        // Without an earlier PeriodState, only Breakfast starts open.
        val isOpen = if (state is PlanDayState.PeriodState) {
            state.groupDataMap[mealType]?.isOpen ?: false
        } else {
            mealType == MealType.Breakfast
        }
        val mapWeekDays = dayMealPlan.map { viewModel.mapWeekDay(it, today) }
        mealPlanGroupDataMap[mealType] = MealPlanGroupData(mealType, eatingTime, isOpen, weeksData, mapWeekDays)
    }
    val isLocked = viewModel.isDayLocked(dayInfo)
    val newState = if (state is PlanDayState.PeriodState) {
        state.copy(groupDataMap = mealPlanGroupDataMap, canNavigateLeft = isLocked)
    } else {
        PlanDayState.PeriodState(
            groupDataMap = mealPlanGroupDataMap,
            firstDate = viewModel.dayModel.startDate,
            secondDate = viewModel.dayModel.endDate,
            canNavigateLeft = isLocked,
            canNavigateRight = true,
        )
    }

    viewModel.uiState.emit(newState)
}
