package app.diary.viewmodel

import app.analytics.source.WaterTrackerSource
import app.mapscore.DraveBexUseCase

class CheckDraveBex(
    private val viewModel: DiaryViewModel,
    private val source: WaterTrackerSource,
) {
    /**
     * Passes the tracker source so scores are mapped for that source.
     */
    suspend fun run() {
        viewModel.draveBexUseCase(DraveBexUseCase.ScoreParams(source))
    }
}
