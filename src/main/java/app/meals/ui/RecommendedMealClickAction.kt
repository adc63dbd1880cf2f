package app.meals.ui

import model.Meal

internal class RecommendedMealClickAction(
    private val onRecommendedMealClick: (Meal) -> Unit,
    private val meal: Meal,
) : () -> Unit {
    override fun invoke() {
        onRecommendedMealClick(meal)
    }
}
