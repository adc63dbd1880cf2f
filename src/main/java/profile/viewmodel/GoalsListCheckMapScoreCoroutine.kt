/*
 * Runs mapScoreUseCase once with the goals analytics source and the goalsScreenShown parameter
 * name.
 */
package profile.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.MapScoreUseCase

suspend fun GoalsListViewModel.checkMapScore() {
    val params = MapScoreUseCase.ScoreParams(
        type = AnalyticsSource.GoalsSource,
        paramName = "goalsScreenShown"
    )
    mapScoreUseCase.execute(params)
}
