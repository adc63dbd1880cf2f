package app.meal.model

/**
 * A row of `meal_to_eating_group_relation`: links a meal to an eating group.
 */
data class MealToEatingGroup(
    val mealId: String,
    val eatingGroupId: String,
)
