/*
 * Builds a WorkoutItem.SuperSet from an ExerciseCompound. The exercise relation gives id,
 * position, duration and the round count, and the compound's sets are mapped with
 * ExerciseSetMapper into the exercise sets.
 */
package app.mapper3

import mapping.Mapper
import app.compound.ExerciseCompound
import app.workout.model.WorkoutItem

class WorkoutSuperSetMapper(
    private val workoutExerciseSetMapper2: ExerciseSetMapper
) : Mapper<Any?, WorkoutItem.SuperSet>() {

    override fun map(source: Any?): WorkoutItem.SuperSet {
        return toSuperSet(source as ExerciseCompound)
    }

    fun toSuperSet(from: ExerciseCompound): WorkoutItem.SuperSet {
        val workoutSet = from.exercise!!
        val sets = workoutExerciseSetMapper2.mapAll(from.sets)

        // For a super set, the relation's sets value counts rounds, not the entries of
        // exerciseSets.
        return WorkoutItem.SuperSet(
            id = workoutSet.id,
            position = workoutSet.position,
            rounds = workoutSet.sets,
            duration = workoutSet.duration,
            exerciseSets = sets
        )
    }
}
