/*
 * Turns an ExerciseCompound into a WorkoutItem.ExerciseSet. The exercise relation gives position,
 * id, reps, sets and duration, ExerciseMapper converts target, and WorkoutRestMapper turns primary
 * and secondary into the first and regular rests. WorkoutSetMapper calls toWorkoutExercise
 * directly for relations of the exercise type.
 */
package app.mapper3

import mapping.Mapper
import app.compound.ExerciseCompound
import app.workout.model.WorkoutItem

class WorkoutExerciseMapper(
    private val workoutRestMapper: WorkoutRestMapper,
    private val exercisesMapper: ExerciseMapper,
) : Mapper<Any?, WorkoutItem.ExerciseSet>() {

    override fun map(source: Any?): WorkoutItem.ExerciseSet {
        return toWorkoutExercise(source as ExerciseCompound)
    }

    fun toWorkoutExercise(from: ExerciseCompound): WorkoutItem.ExerciseSet {
        // exercise and target are required and throw when null; the rests are optional.
        val workoutSet = from.exercise!!
        val primary = from.primary?.let { workoutRestMapper.toRestDomain(it) }
        val secondary = from.secondary?.let { workoutRestMapper.toRestDomain(it) }
        val target = exercisesMapper.toExerciseDomain(from.target!!)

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
