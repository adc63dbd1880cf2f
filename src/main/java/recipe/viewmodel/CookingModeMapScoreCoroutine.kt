package recipe.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.MapScoreUseCase

/** Runs the map-scores check for the cooking-mode source. */
internal class CookingModeMapScoreCoroutine(
    private val viewModel: CookingModeViewModel,
) {
    suspend operator fun invoke() {
        // Passes the cooking-mode source so scores are attributed to that screen.
        viewModel.mapScore.execute(MapScoreUseCase.ScoreParams(AnalyticsSource.CookingModeSource))
    }
}
