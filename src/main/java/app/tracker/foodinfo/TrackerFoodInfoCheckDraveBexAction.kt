package app.tracker.foodinfo

import kotlinx.coroutines.CoroutineScope
import app.mapscore.DraveBexUseCase
import sources.MapScoreSource

/**
 * Refreshes map scores for the tracker and for tracker content, in that order.
 */
internal class TrackerFoodInfoCheckDraveBexAction(
    private val viewModel: TrackerFoodInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each execute is awaited before the next one starts.
        viewModel.draveBexUseCase.execute(DraveBexUseCase.Params(MapScoreSource.TrackerSource))
        viewModel.draveBexUseCase.execute(DraveBexUseCase.Params(MapScoreSource.TrackerContentSource))
    }
}
