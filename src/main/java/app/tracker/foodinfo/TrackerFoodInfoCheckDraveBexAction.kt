package app.tracker.foodinfo

import kotlinx.coroutines.CoroutineScope
import app.mapscore.DraveBexUseCase
import app.analytics.source.AnalyticsSource

/**
 * Refreshes map scores for the tracker and for tracker content, in that order.
 */
internal class TrackerFoodInfoCheckDraveBexAction(
    private val viewModel: TrackerFoodInfoViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each execute is awaited before the next one starts.
        viewModel.draveBexUseCase.execute(DraveBexUseCase.ScoreParams(AnalyticsSource.TrackerSource))
        viewModel.draveBexUseCase.execute(DraveBexUseCase.ScoreParams(AnalyticsSource.TrackerContentSource))
    }
}
