package app.learn.search

import app.analytics.source.AnalyticsSource
import app.mapscore.DraveBexUseCase

/**
 * Scores are requested with the learn-search analytics source, so any reporting on the use case is
 * tagged with this screen.
 */
internal suspend fun SearchViewModel.checkDraveBex() {
    draveBexUseCase.execute(DraveBexUseCase.ScoreParams(AnalyticsSource.LearnSearchSource))
}
