/*
 * Reports to the map score use case that the weight progress history was shown.
 */
package profile.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.MapScoreUseCase.ScoreParams

suspend fun WeightHistoryViewModel.CheckMapScoreContinuation() {
    mapScoreUseCase.execute(ScoreParams(AnalyticsSource.ProgressSource, "progressHistoryShown"))
}
