/*
 * Picks the workout item for an ExerciseCompound by the type of its exercise relation. Unknown
 * types become the shared empty item, exercises go to WorkoutExerciseMapper and super sets go to
 * WorkoutSuperSetMapper.
 */
package app.mapper3

import mapping.Mapper
import app.compound.ExerciseCompound
import app.workout.model.WorkoutItem
import workout.RelationEntry.SetKind as RelationType

class WorkoutSetMapper(
    private val workoutExerciseSetMapper: WorkoutExerciseMapper,
    private val workoutSuperSetMapper: WorkoutSuperSetMapper
) : Mapper<Any?, WorkoutItem>() {

    override fun map(source: Any?): WorkoutItem {
        // A compound without an exercise relation throws here, before any dispatch.
        val workoutSet = (source as ExerciseCompound).exercise!!
        return when (workoutSet.type) {
            RelationType.Unknown -> WorkoutItem.EmptyItem.EMPTY
            RelationType.Exercise -> workoutExerciseSetMapper.toWorkoutExercise(source)
            RelationType.SuperSet -> workoutSuperSetMapper.toSuperSet(source)
        }
    }

}
