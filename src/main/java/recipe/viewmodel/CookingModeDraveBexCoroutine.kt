package recipe.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.DraveBexUseCase

/** Runs the map-scores check for the cooking-mode source. */
internal class CookingModeDraveBexCoroutine(
    private val viewModel: CookingModeViewModel,
) {
    suspend operator fun invoke() {
        // Passes the cooking-mode source so scores are attributed to that screen.
        viewModel.draveBex.execute(DraveBexUseCase.ScoreParams(AnalyticsSource.CookingModeSource))
    }
}
