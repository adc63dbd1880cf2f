/*
 * Runs the map score use case, tagging the request with the learn search analytics source.
 */
package app.learn.search

import app.analytics.source.AnalyticsSource
import app.mapscore.MapScoreUseCase

internal suspend fun SearchViewModel.checkMapScore() {
    mapScoreUseCase.execute(MapScoreUseCase.ScoreParams(AnalyticsSource.LearnSearchSource))
}
