package app.mealplan.model

import app.ingredients.model.Meal

/**
 * Pairs a meal with the favorite courses saved for it.
 */
class MealWithFavoriteCourses(
    val entity: Meal,
    val favoriteCourses: List<MealDetails>,
)
