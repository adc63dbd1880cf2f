/*
 * Runs the view model's map score use case once, using the water tracker source given at
 * construction.
 */
package app.diary.viewmodel

import app.analytics.source.WaterTrackerSource
import app.mapscore.MapScoreUseCase

class CheckMapScore(
    private val viewModel: DiaryViewModel,
    private val source: WaterTrackerSource,
) {
    suspend fun run() {
        viewModel.mapScoreUseCase(MapScoreUseCase.ScoreParams(source))
    }
}
