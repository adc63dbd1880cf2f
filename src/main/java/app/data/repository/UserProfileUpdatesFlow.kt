/*
 * Maps each profile compound emitted upstream to a domain UserProfile through the repository's
 * profileMapper, emitting once per upstream value and in order. Mapping runs inside collection, so
 * an exception from the mapper ends the flow.
 */
package app.data.repository

import app.compound.ProfileCompoundEntity
import app.model4.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A null upstream value (no stored profile) is emitted as null.
 */
internal class UserProfileUpdatesFlow(
    private val upstream: Flow<ProfileCompoundEntity?>,
    private val repository: UserRepositoryImpl
) : Flow<UserProfile?> {
    override suspend fun collect(
        collector: FlowCollector<UserProfile?>
    ) {
        upstream.collect { profile ->
            val mappedProfile = profile?.let(repository.profileMapper::toDomain)
            collector.emit(mappedProfile)
        }
    }
}
