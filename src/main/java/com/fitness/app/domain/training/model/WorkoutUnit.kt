package com.fitness.app.domain.training.model

/**
 * A part of a workout played as one sequence of items; index is the unit's place in the workout.
 * A circuit unit is played once per round.
 */
sealed class WorkoutUnit {
    abstract val index: Int
    abstract val items: List<WorkoutItem>
    abstract val voiceOvers: VoiceOvers

    fun isFirst(): Boolean = index == 0

    data class Single(
        override val index: Int,
        override val items: List<WorkoutItem>,
        override val voiceOvers: VoiceOvers
    ) : WorkoutUnit()

    data class Circuit(
        override val index: Int,
        override val items: List<WorkoutItem>,
        override val voiceOvers: VoiceOvers,
        val roundNumber: Int
    ) : WorkoutUnit()
}
