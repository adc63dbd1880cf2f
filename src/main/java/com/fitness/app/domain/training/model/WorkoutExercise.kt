package com.fitness.app.domain.training.model

import com.fitness.app.domain.model.ExerciseInfo

/**
 * An exercise as planned in a workout: its info, its repetitions and its duration in seconds.
 */
data class WorkoutExercise(
    val info: ExerciseInfo,
    val reps: Int,
    val duration: Int
)
