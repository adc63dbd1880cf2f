/*
 * Reports a progress period change by running the profile view model's map score use case with
 * ProgressSource and a fixed parameter name.
 */
package profile.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.MapScoreUseCase

class CheckMapScoreWorker(private val viewModel: ProfileFragmentViewModel) {
    suspend fun checkMapScore() {
        viewModel.mapScoreUseCase.execute(
            MapScoreUseCase.ScoreParams(
                type = AnalyticsSource.ProgressSource,
                paramName = "progressPeriodChanged"
            )
        )
    }
}
