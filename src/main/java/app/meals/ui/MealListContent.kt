package app.meals.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import model.Meal

internal class MealListContent(
    private val modifier: Modifier,
    private val trackedMeals: List<Meal>,
    private val recommendedMeals: List<Meal>,
    private val onRecommendedMealClicked: (Meal) -> Unit,
    private val onTrackedMealClicked: (Meal) -> Unit,
    private val onRecommendedTrackClicked: (Meal) -> Unit,
    private val onUntrackClicked: (Meal) -> Unit,
) {
    @Composable
    operator fun invoke() {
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
