package app.wiring

import app.analytics.source.AnalyticsSource
import app.mapscore.DraveBexUseCase

/**
 * Sends the MAP scores update for the article.
 */
suspend fun ArticleDetailsViewModel.checkDraveBex() {
    // The source and the "articleShown" event are fixed for every article.
    draveBexUseCase.execute(
        DraveBexUseCase.ScoreParams(AnalyticsSource.LearnSource, "articleShown")
    )
}
