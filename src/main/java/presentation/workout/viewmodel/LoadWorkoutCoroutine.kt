package presentation.workout.viewmodel

import logging.ErrorLogger
import app.workouts.WorkoutByIdUseCase

internal suspend fun DailyWorkoutViewModel.loadWorkout(workoutId: String) {
    // Any failure is only logged, so the screen sees no state change for a failed load.
    try {
        workoutDetails = getWorkoutDetailsUseCase.execute(
            WorkoutByIdUseCase.WorkoutByIdParams(workoutId)
        )

        val voiceOverResources = getVoiceOverResourcesUseCase.execute()

        // workoutDetails is assigned above, which applyExercises needs.
        applyExercises(voiceOverResources)
    } catch (throwable: Throwable) {
        ErrorLogger.log(throwable)
    }
}
