/*
 * Runs the view model's map score use case once, tagged with the shopping list as its analytics
 * source.
 */
package app.mealplan.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.MapScoreUseCase

internal class ShoppingListLoadCoroutine(
    private val viewModel: ShoppingListViewModel,
) {

    suspend operator fun invoke() {
        with(viewModel) {
            mapScoreUseCase.execute(
                MapScoreUseCase.ScoreParams(
                    type = AnalyticsSource.ShoppingListSource,
                )
            )
        }
    }
}
