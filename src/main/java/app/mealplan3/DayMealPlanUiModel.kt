/*
 * Holds one day's meals, date, display labels and whether logging is available.
 */
package app.mealplan3

import app.base.UiText
import app.meal.Meal
import java.time.LocalDate

data class DayMealPlanUiModel(
    val meals: List<Meal>,
    val date: LocalDate,
    val dateChar: UiText.Simple,
    val dayNum: UiText.Simple,
    val isLogAvailable: Boolean,
)
