package app.meals.ui

import model.Meal

internal class RecommendedTrackAction(
    private val onRecommendedTrack: (Meal) -> Unit,
    private val meal: Meal,
) : () -> Unit {
    override fun invoke() {
        onRecommendedTrack(meal)
    }
}
