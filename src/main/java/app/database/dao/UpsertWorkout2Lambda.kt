/*
 * Holds a DAO and an entity, so invoking it later runs dao.upsertWorkout2EntityDefault(entity).
 */
package app.database.dao

import app.workout.entities.Workout2Entity

class UpsertWorkout2Lambda(
    private val dao: WorkoutDaoImpl,
    private val entity: Workout2Entity
) : suspend () -> Unit {
    override suspend fun invoke() {
        dao.upsertWorkout2EntityDefault(entity)
    }
}
