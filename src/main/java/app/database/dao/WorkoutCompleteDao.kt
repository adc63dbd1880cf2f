/*
 * Declares one suspend insert of a WorkoutDate that returns a Long.
 */
package app.database.dao

import workout.WorkoutDate

interface WorkoutCompleteDao {

    suspend fun insertWorkoutComplete(workout: WorkoutDate): Long
}
