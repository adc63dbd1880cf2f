/*
 * Models the entries of a workout as a closed set of subtypes that all carry a position. A super
 * set groups exercise sets under round and duration values. An exercise set holds reps, sets,
 * duration, the exercise and two optional rests. Each subtype offers an EMPTY placeholder at
 * position -1.
 */
package app.workout.model

import app.model2.Exercise

sealed class WorkoutItem(
    open val position: Int
) {

    class EmptyItem(position: Int): WorkoutItem(position) {
        companion object {
            /**
             * EmptyItem is not a data class, so it compares by identity: a new EmptyItem(-1) is
             * not equal to EMPTY.
             */
            val EMPTY = EmptyItem(-1)
        }
    }

    data class SuperSet(
        val id: String,
        override val position: Int,
        val rounds: Int,
        val duration: Int,
        val exerciseSets: List<ExerciseSet>
    ) : WorkoutItem(position) {
        companion object {
            /**
             * Data class equality means any item with these same field values equals EMPTY.
             */
            val EMPTY = SuperSet(
                id = "",
                position = -1,
                rounds = 0,
                duration = 0,
                exerciseSets = emptyList()
            )
        }
    }

    data class ExerciseSet(
        override val position: Int,
        val id: String,
        val reps: Int,
        val sets: Int,
        val duration: Int,
        val exercise: Exercise,
        val firstRest: RestDomain?,
        val regularRest: RestDomain?
    ) : WorkoutItem(position) {
        companion object {
            /**
             * Both rests are null here, so callers reading them must handle null.
             */
            val EMPTY = ExerciseSet(
                position = -1,
                id = "",
                reps = 0,
                sets = 0,
                duration = 0,
                exercise = Exercise.EMPTY,
                firstRest = null,
                regularRest = null
            )
        }
    }

}
