package app.wiring

import app.analytics.source.AnalyticsSource
import app.mapscore.MapScoreUseCase

/**
 * Sends the MAP scores update for the article.
 */
suspend fun ArticleDetailsViewModel.checkMapScore() {
    // The source and the "articleShown" event are fixed for every article.
    mapScoreUseCase.execute(
        MapScoreUseCase.ScoreParams(AnalyticsSource.LearnSource, "articleShown")
    )
}
