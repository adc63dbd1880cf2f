/*
 * Binds one meal to a click callback, giving a no-argument action that reports that meal.
 */
package app.meals.ui

import app.tracker.ui.MealCardItem

internal class MealClickAction(
    private val onMealClick: (MealCardItem) -> Unit,
    private val meal: MealCardItem,
) : () -> Unit {
    override fun invoke() {
        onMealClick(meal)
    }
}
