package profile.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.DraveBexUseCase

class CheckDraveBexWorker(private val viewModel: ProfileFragmentViewModel) {
    suspend fun checkDraveBex() {
        // The trigger string identifies this call as caused by a change of progress period.
        viewModel.draveBexUseCase.execute(
            DraveBexUseCase.ScoreParams(
                type = AnalyticsSource.ProgressSource,
                paramName = "progressPeriodChanged"
            )
        )
    }
}
