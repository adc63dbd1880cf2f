/*
 * Runs the view model's map score use case once per call, naming the course as the analytics
 * source.
 */
package lesson.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.MapScoreUseCase

class CheckMapScore(
    private val viewModel: LessonViewModel,
) {
    suspend operator fun invoke() {
        viewModel.mapScoreUseCase.execute(
            MapScoreUseCase.ScoreParams(
                AnalyticsSource.CourseSource
            )
        )
    }
}
