/*
 * Fills a lazy list with up to two sections: tracked meals under a total-calories header, then
 * recommended meals under the shared title row. A section, header included, is added only when its
 * list is non-empty, so an empty list leaves no orphan header. Items are emitted by count, and
 * each item builds its content from the meal at that index plus the section's two callbacks.
 */
package app.meals.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.tracker.ui.MealCardItem

internal class MealListBuilder(
    private val trackedMeals: List<MealCardItem>,
    private val recommendedMeals: List<MealCardItem>,
    private val onTrackedMealClicked: (MealCardItem) -> Unit,
    private val onUntrackClicked: (MealCardItem) -> Unit,
    private val onRecommendedMealClicked: (MealCardItem) -> Unit,
    private val onRecommendedTrackClicked: (MealCardItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        if (trackedMeals.isNotEmpty()) {
            lazyListScope.item {
                // The header receives the whole tracked list so it can total its calories.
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
            // Example: 2 tracked and 3 recommended meals give 1 + 2 + 1 + 3 = 7 list entries, in
            // that order.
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
