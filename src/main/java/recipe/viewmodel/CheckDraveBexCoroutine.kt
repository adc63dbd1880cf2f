package recipe.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.DraveBexUseCase

/**
 * Passes the analytics source on to the map score use case.
 */
suspend fun RecipeViewModel.checkDraveBex(
    analyticsSource: AnalyticsSource
) {
    draveBexUseCase.execute(
        DraveBexUseCase.ScoreParams(analyticsSource)
    )
}
