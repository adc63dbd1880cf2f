package app.meals.ui

import model.Meal

internal class UntrackMealAction(
    private val onUntrack: (Meal) -> Unit,
    private val meal: Meal,
) : () -> Unit {
    override fun invoke() {
        onUntrack(meal)
    }
}
