/*
 * Binds one meal to the untrack callback, giving a no-argument action that reports that meal.
 */
package app.meals.ui

import app.tracker.ui.MealCardItem

internal class UntrackMealAction(
    private val onUntrack: (MealCardItem) -> Unit,
    private val meal: MealCardItem,
) : () -> Unit {
    override fun invoke() {
        onUntrack(meal)
    }
}
