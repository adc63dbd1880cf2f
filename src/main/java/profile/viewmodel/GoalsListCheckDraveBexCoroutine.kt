package profile.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.DraveBexUseCase

suspend fun GoalsListViewModel.checkDraveBex() {
    val params = DraveBexUseCase.ScoreParams(
        type = AnalyticsSource.GoalsSource,
        paramName = "goalsScreenShown"
    )
    // The source and event name identify this screen in the scores request and are fixed for every
    // call.
    draveBexUseCase.execute(params)
}
