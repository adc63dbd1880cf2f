package profile.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.DraveBexUseCase.ScoreParams

suspend fun WeightHistoryViewModel.CheckDraveBexContinuation() {
    // Tags the score check with the progress source and the history-shown trigger name.
    draveBexUseCase.execute(ScoreParams(AnalyticsSource.ProgressSource, "progressHistoryShown"))
}
