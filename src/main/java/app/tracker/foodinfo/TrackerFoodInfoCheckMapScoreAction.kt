/*
 * Runs the map score use case twice in sequence, first with the tracker source and then with the
 * tracker content source, which starts only after the first returns.
 */
package app.tracker.foodinfo

import kotlinx.coroutines.CoroutineScope
import app.mapscore.MapScoreUseCase
import app.analytics.source.AnalyticsSource

internal class TrackerFoodInfoCheckMapScoreAction(
    private val viewModel: TrackerFoodInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mapScoreUseCase.execute(MapScoreUseCase.ScoreParams(AnalyticsSource.TrackerSource))
        viewModel.mapScoreUseCase.execute(MapScoreUseCase.ScoreParams(AnalyticsSource.TrackerContentSource))
    }
}
