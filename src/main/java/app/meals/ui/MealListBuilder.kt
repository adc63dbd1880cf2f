package app.meals.ui

import androidx.compose.foundation.lazy.LazyListScope
import model.Meal

internal class MealListBuilder(
    private val trackedMeals: List<Meal>,
    private val recommendedMeals: List<Meal>,
    private val onTrackedMealClicked: (Meal) -> Unit,
    private val onUntrackClicked: (Meal) -> Unit,
    private val onRecommendedMealClicked: (Meal) -> Unit,
    private val onRecommendedTrackClicked: (Meal) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        if (trackedMeals.isNotEmpty()) {
            lazyListScope.item {
                TotalCaloriesHeader(trackedMeals).invoke(this)
            }
            lazyListScope.items(
                count = trackedMeals.size,
                itemContent = { index ->
                    TrackedMealItemsContent(
                        trackedMeals[index],
                        onTrackedMealClicked,
                        onUntrackClicked,
                    ).invoke()
                },
            )
        }
        if (recommendedMeals.isNotEmpty()) {
            lazyListScope.item { ComposeSingletons.titleLambda(this) }
            lazyListScope.items(
                count = recommendedMeals.size,
                itemContent = { index ->
                    RecommendedMealItemsContent(
                        recommendedMeals[index],
                        onRecommendedMealClicked,
                        onRecommendedTrackClicked,
                    ).invoke()
                },
            )
        }
    }
}
