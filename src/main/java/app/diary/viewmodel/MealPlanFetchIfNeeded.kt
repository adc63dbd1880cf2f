/*
 * Requests the meal plan for currentDate only when the given list of day plans is empty, and does
 * nothing for a non-empty list. Every error, cancellation included, is logged and not rethrown.
 */
package app.diary.viewmodel

import app.meal.DayMealPlan
import app.usecases.mealplan.HasMealsOnDatesUseCase
import java.time.LocalDate
import logging.ErrorLogger

class MealPlanFetchIfNeeded(
    private val viewModel: DiaryViewModel,
    private val currentDate: LocalDate
) {

    suspend operator fun invoke(input: List<DayMealPlan>) {
        try {
            if (input.isEmpty()) {
                // The request covers just one date, the currentDate fixed at construction.
                viewModel.fetchMealPlanUseCase.execute(
                    HasMealsOnDatesUseCase.HasMealsOnDatesParams(
                        listOf(currentDate)
                    )
                )
            }
        } catch (e: Throwable) {
            ErrorLogger.log(e)
        }
    }
}
