/*
 * Fetches a workout by id into workoutDetails, fetches the exercise list and hands it to
 * applyExercises. Any error is logged and swallowed, so the screen keeps its state.
 */
package presentation.workout.viewmodel

import app.model2.Exercise2
import logging.ErrorLogger
import app.workouts.WorkoutByIdUseCase

internal suspend fun DailyWorkoutViewModel.fetchWorkout(workoutId: String) {
    try {
        // This must be set first, because applyExercises reads it.
        workoutDetails = getWorkoutDetailsUseCase.execute(
            WorkoutByIdUseCase.WorkoutByIdParams(workoutId)
        )

        // The use case returns the voice-over list untyped.
        @Suppress("UNCHECKED_CAST")
        val voiceOverResources = getVoiceOverResourcesUseCase.execute() as List<Exercise2>

        applyExercises(voiceOverResources)
    } catch (throwable: Throwable) {
        ErrorLogger.log(throwable)
    }
}
