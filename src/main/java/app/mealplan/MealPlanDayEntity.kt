package app.mealplan

/**
 * A meal_plan_days row: one planned day, identified by id, on the given date text.
 */
data class MealPlanDayEntity(
    val id: String,
    val date: String,
)
