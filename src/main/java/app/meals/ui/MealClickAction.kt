package app.meals.ui

import model.Meal

internal class MealClickAction(
    private val onMealClick: (Meal) -> Unit,
    private val meal: Meal,
) : () -> Unit {
    override fun invoke() {
        onMealClick(meal)
    }
}
