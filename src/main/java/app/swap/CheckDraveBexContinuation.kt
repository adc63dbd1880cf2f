package app.swap

import app.mapscore.DraveBexUseCase
import app.analytics.source.AnalyticsSource

/**
 * Forwards the analytics source to the map-scores use case; nothing is returned or stored here.
 */
internal class CheckDraveBexContinuation(
    private val viewModel: PreviewSwapDishViewModel,
    private val params: AnalyticsSource,
) {
    suspend fun invoke() {
        viewModel.draveBexUseCase.execute(
            DraveBexUseCase.ScoreParams(params)
        )
    }
}
