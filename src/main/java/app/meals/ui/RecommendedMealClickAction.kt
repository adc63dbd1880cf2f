/*
 * Binds one meal to the recommended-meal click callback, giving a no-argument action that reports
 * that meal.
 */
package app.meals.ui

import app.tracker.ui.MealCardItem

internal class RecommendedMealClickAction(
    private val onRecommendedMealClick: (MealCardItem) -> Unit,
    private val meal: MealCardItem,
) : () -> Unit {
    override fun invoke() {
        onRecommendedMealClick(meal)
    }
}
