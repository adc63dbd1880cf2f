/*
 * Pairs a week's start date with the meal plan's end date.
 */
package app.mealplan3

import java.time.LocalDate

data class WeekInfo(

    val startWeekDate: LocalDate,

    val mealPlanEndDate: LocalDate
)
