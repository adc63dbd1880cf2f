/*
 * Pairs a calendar date with the meals planned for it.
 */
package app.meal

import java.time.LocalDate

data class DayMealPlan(val date: LocalDate, val meals: List<Meal>)
