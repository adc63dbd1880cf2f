/*
 * Workout detail aggregate: reading workout before it is assigned throws
 * UninitializedPropertyAccessException, exercises may be null, and the other lists default to
 * empty.
 */
package app.compound

import workout.WorkoutCategory
import workout.WorkoutEntity
import workout.WorkoutGroup

class WorkoutDetailCompound {
    lateinit var workout: WorkoutEntity
    var exercises: List<ExerciseCompound>? = null
    var sets: List<WorkoutCategory> = listOf()
    var notes: List<WorkoutGroup> = listOf()
}
