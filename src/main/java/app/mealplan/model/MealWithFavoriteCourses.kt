/*
 * Pairs a meal with the details of its favorite courses.
 */
package app.mealplan.model

import app.meal.Meal

class MealWithFavoriteCourses(
    val entity: Meal,
    val favoriteCourses: List<MealDetails>,
)
