/*
 * Holds a modifier, both meal lists and four callbacks, so a no-argument composable call can hand
 * them all to MealsSection.
 */
package app.meals.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tracker.ui.MealCardItem

internal class MealListContent(
    private val modifier: Modifier,
    private val trackedMeals: List<MealCardItem>,
    private val recommendedMeals: List<MealCardItem>,
    private val onRecommendedMealClicked: (MealCardItem) -> Unit,
    private val onTrackedMealClicked: (MealCardItem) -> Unit,
    private val onRecommendedTrackClicked: (MealCardItem) -> Unit,
    private val onUntrackClicked: (MealCardItem) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // All four callbacks share one type, so a positional mix-up would still compile; passing
        // every argument by name keeps each callback matched to its role.
        MealsSection(
            modifier = modifier,
            trackedMeals = trackedMeals,
            recommendedMeals = recommendedMeals,
            onRecommendedMealClicked = onRecommendedMealClicked,
            onTrackedMealClicked = onTrackedMealClicked,
            onRecommendedTrackClicked = onRecommendedTrackClicked,
            onUntrackClicked = onUntrackClicked,
        )
    }
}
