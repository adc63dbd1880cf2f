/*
 * Builds a WorkoutItem.ExerciseSet from an ExerciseCompoundBuilder. Position, id, reps, sets and
 * duration come from its exercise relation, the exercise itself comes from target, and the two
 * optional rests come from primary and secondary.
 */
package app.mapper3

import mapping.Mapper
import app.compound.ExerciseCompoundBuilder
import app.workout.model.WorkoutItem

class ExerciseSetMapper(
    private val workoutRestMapper: WorkoutRestMapper,
    private val exercisesMapper: ExerciseMapper,
) : Mapper<Any?, WorkoutItem.ExerciseSet>() {

    override fun map(source: Any?): WorkoutItem.ExerciseSet {
        // Both exercise and target must be set, because a null in either makes the !! throw. A
        // missing primary or secondary rest just leaves firstRest or regularRest null.
        val workoutSet = (source as ExerciseCompoundBuilder).exercise!!
        val primary = source.primary?.let { workoutRestMapper.toRestDomain(it) }
        val secondary = source.secondary?.let { workoutRestMapper.toRestDomain(it) }
        val target = exercisesMapper.toExerciseDomain(source.target!!)

        return WorkoutItem.ExerciseSet(
            position = workoutSet.position,
            id = workoutSet.id,
            reps = workoutSet.reps,
            sets = workoutSet.sets,
            duration = workoutSet.duration,
            exercise = target,
            firstRest = primary,
            regularRest = secondary
        )
    }
}
