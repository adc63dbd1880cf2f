/*
 * Mutable holder for a workout entity and its categories, which default to an empty list.
 */
package app.compound

import workout.WorkoutCategory
import workout.WorkoutEntity

class WorkoutCompound {
    var workout: WorkoutEntity? = null
    var sets: List<WorkoutCategory> = listOf()
}
