package app.mapper3

import mapping.Mapper
import app.compound.ExerciseCompound
import app.workout.model.WorkoutItem

class WorkoutSuperSetMapper(
    private val workoutExerciseSetMapper2: ExerciseSetMapper
) : Mapper() {

    override fun map(source: Any?): WorkoutItem.SuperSet {
        return toSuperSet(source as ExerciseCompound)
    }

    /**
     * Here the domain id is the set's own id, unlike single exercises, which use the block
     * position.
     */
    fun toSuperSet(from: ExerciseCompound): WorkoutItem.SuperSet {
        val workoutSet = from.workoutSet
        // Nested sets go through ExerciseSetMapper, so each one needs a non-null target.
        val sets = workoutExerciseSetMapper2.mapItems(from.sets)

        return WorkoutItem.SuperSet(
            id = workoutSet.id,
            blockPosition = workoutSet.blockPosition,
            sets = workoutSet.count,
            duration = workoutSet.duration,
            exercises = sets
        )
    }
}
