/*
 * Describes a meal plan by start date and length in days, deriving its last day and the day after
 * it when constructed.
 */
package app.meal

import java.time.LocalDate
import java.time.LocalDateTime

/**
 *  Basic representation of a meal plan
 */
data class MealPlan(
    val id: String,
    val mealPlanStartDate: LocalDate,
    val mealPlanUpdatedDate: LocalDateTime,
    val started: Boolean,
    val mealPlanDurationDays: Long,
) {

    val isValid: Boolean = id.isBlank() && started.not()

    /**
     * Inclusive last day: a 3-day plan starting on day 1 ends on day 3.
     */
    val endDate: LocalDate = mealPlanStartDate.plusDays(mealPlanDurationDays - 1)

    val dayAfterEnd: LocalDate = mealPlanStartDate.plusDays(mealPlanDurationDays)

    companion object {

        // The dates are fixed once, when the companion initializes; zero duration puts endDate the
        // day before the start.
        val EMPTY = MealPlan(
            id = "",
            mealPlanStartDate = LocalDate.now(),
            mealPlanUpdatedDate = LocalDateTime.now(),
            started = false,
            mealPlanDurationDays = 0
        )

    }
}
