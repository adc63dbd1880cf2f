package app.mapper3

import mapping.Mapper
import app.compound.ExerciseCompoundBuilder
import app.workout.model.WorkoutItem

class ExerciseSetMapper(
    private val workoutRestMapper: WorkoutRestMapper,
    private val exercisesMapper: ExerciseMapper,
) : Mapper() {

    override fun map(source: Any?): WorkoutItem.ExerciseSet {
        // Source must be an ExerciseCompoundBuilder; any other type, including null, fails the
        // cast with ClassCastException.
        val workoutSet = (source as ExerciseCompoundBuilder).exerciseSet
        val primary = source.primary?.let { workoutRestMapper.toRestDomain(it) }
        val secondary = source.secondary?.let { workoutRestMapper.toRestDomain(it) }
        // Target is required: a null target throws here, while missing rests just stay null.
        val target = exercisesMapper.toExerciseDomain(source.target!!)

        return WorkoutItem.ExerciseSet(
            id = workoutSet.blockPosition,
            workoutSetId = workoutSet.id,
            reps = workoutSet.reps,
            sets = workoutSet.count,
            duration = workoutSet.duration,
            exercise = target,
            primaryRest = primary,
            secondaryRest = secondary
        )
    }
}
