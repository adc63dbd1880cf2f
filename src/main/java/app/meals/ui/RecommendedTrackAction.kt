/*
 * Binds one meal to the recommended-track callback, giving a no-argument action that reports that
 * meal when invoked.
 */
package app.meals.ui

import app.tracker.ui.MealCardItem

internal class RecommendedTrackAction(
    private val onRecommendedTrack: (MealCardItem) -> Unit,
    private val meal: MealCardItem,
) : () -> Unit {
    override fun invoke() {
        onRecommendedTrack(meal)
    }
}
