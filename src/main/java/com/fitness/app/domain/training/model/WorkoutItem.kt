package com.fitness.app.domain.training.model

/**
 * One timed step of a workout unit. duration is the step's length in seconds; only exercises are
 * active, the rest-like steps are not.
 */
sealed class WorkoutItem {
    abstract val duration: Int

    fun isActive(): Boolean = this is Exercise

    data class Exercise(
        val exercise: WorkoutExercise,
        val position: Int,
        val count: Int
    ) : WorkoutItem() {
        override val duration: Int get() = exercise.duration
    }

    data class Rest(
        val exercise: WorkoutExercise,
        val time: Int
    ) : WorkoutItem() {
        override val duration: Int get() = time
    }

    data class Water(
        val exercise: WorkoutExercise,
        val time: Int
    ) : WorkoutItem() {
        override val duration: Int get() = time
    }

    data class BetweenRounds(
        val round: Round,
        val roundNumber: Int,
        val time: Int
    ) : WorkoutItem() {
        override val duration: Int get() = time
    }
}
