/*
 * Runs the map score use case twice, one call after the other: first for the workout player
 * source, then for the workout content source.
 */
package presentation.workout.viewmodel

import app.analytics.source.AnalyticsSource
import app.mapscore.MapScoreUseCase

internal suspend fun DailyWorkoutViewModel.checkMapScore() {
    mapScoreUseCase.execute(
        MapScoreUseCase.ScoreParams(
            AnalyticsSource.WorkoutPlayerSource
        )
    )
    mapScoreUseCase.execute(
        MapScoreUseCase.ScoreParams(
            AnalyticsSource.WorkoutContentSource
        )
    )
}
