/*
 * Groups one meal type's optional eating time, open flag, weeks and day plans.
 */
package app.mealplan3

import java.time.LocalTime

data class MealPlanGroupData(
    val type: MealType,
    val eatingTime: LocalTime?,
    val isOpen: Boolean,
    val weekList: List<WeekInfo>?,
    val planList: List<DayMealPlanUiModel>,
)
