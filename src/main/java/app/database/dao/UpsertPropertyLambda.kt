/*
 * Runs the upsertProperty body that PropertiesDao itself declares, on an object that forwards all
 * other PropertiesDao members to dao.
 */
package app.database.dao

import workout.WorkoutCategory

class UpsertPropertyLambda(
    private val dao: PropertiesDao_Impl,
    private val entity: WorkoutCategory
) : suspend () -> Unit {
    override suspend fun invoke() {
        object : PropertiesDao by dao {
            override suspend fun upsertProperty(entity: WorkoutCategory) = super.upsertProperty(entity)
        }.upsertProperty(entity)
    }
}
