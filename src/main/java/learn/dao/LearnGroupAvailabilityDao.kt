/*
 * Declares the availability store: a live list of type flags, clearing every row, and upserting
 * one flag.
 */
package learn.dao

import kotlinx.coroutines.flow.Flow
import app.model.entity.TypeWithFlag

interface LearnGroupAvailabilityDao {
    public abstract fun observeAvailability(): Flow<List<TypeWithFlag>>

    public abstract suspend fun deleteAvailability()

    public abstract suspend fun upsertAvailability(availability: TypeWithFlag)
}
