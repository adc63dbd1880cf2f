package com.fitness.app.domain.training.model

/**
 * A round of a circuit: the exercises played in it, in order.
 */
data class Round(
    val exercises: List<WorkoutExercise>
)
