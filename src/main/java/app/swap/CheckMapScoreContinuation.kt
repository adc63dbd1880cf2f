/*
 * Wraps the given analytics source in score params and runs the view model's map score use case
 * once.
 */
package app.swap

import app.mapscore.MapScoreUseCase
import app.analytics.source.AnalyticsSource

internal class CheckMapScoreContinuation(
    private val viewModel: PreviewSwapDishViewModel,
    private val params: AnalyticsSource,
) {
    suspend fun invoke() {
        viewModel.mapScoreUseCase.execute(
            MapScoreUseCase.ScoreParams(params)
        )
    }
}
