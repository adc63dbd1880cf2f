package presentation.workout.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.DraveBexUseCase

/**
 * Runs the two score mappings one after the other, player source first, then content source.
 */
internal suspend fun DailyWorkoutViewModel.checkDraveBex() {
    draveBexUseCase.execute(
        DraveBexUseCase.ScoreParams(
            AnalyticsSource.WorkoutPlayerSource
        )
    )
    draveBexUseCase.execute(
        DraveBexUseCase.ScoreParams(
            AnalyticsSource.WorkoutContentSource
        )
    )
}
