/*
 * Runs the map-score use case for the recipe view model with the given analytics source.
 */
package recipe.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.MapScoreUseCase

suspend fun RecipeViewModel.checkMapScore(
    analyticsSource: AnalyticsSource
) {
    mapScoreUseCase.execute(
        MapScoreUseCase.ScoreParams(analyticsSource)
    )
}
