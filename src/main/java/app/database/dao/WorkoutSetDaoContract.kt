/*
 * Declares suspend insert, update and nullable by-id lookup for RelationEntry.
 */
package app.database.dao

import workout.RelationEntry

interface WorkoutSetDaoContract {
    suspend fun insert(workoutSet: RelationEntry)

    suspend fun update(workoutSet: RelationEntry)

    suspend fun getById(id: String): RelationEntry?
}
