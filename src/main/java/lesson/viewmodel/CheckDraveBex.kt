package lesson.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.DraveBexUseCase

class CheckDraveBex(
    private val viewModel: LessonViewModel,
) {
    /**
     * Reports map scores with the course source as the analytics origin.
     */
    suspend operator fun invoke() {
        viewModel.draveBexUseCase.execute(
            DraveBexUseCase.ScoreParams(
                AnalyticsSource.CourseSource
            )
        )
    }
}
