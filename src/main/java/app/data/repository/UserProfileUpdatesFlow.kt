package app.data.repository

import app.compound.ProfileCompoundEntity
import app.model4.UserProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Null upstream values are passed to the mapper as is, so its handling of null decides the emitted
 * value.
 */
internal class UserProfileUpdatesFlow(
    private val upstream: Flow<ProfileCompoundEntity?>,
    private val repository: UserRepositoryImpl
) : Flow<UserProfile?> {
    override suspend fun collect(
        collector: FlowCollector<UserProfile?>
    ) {
        upstream.collect { profile ->
            val mappedProfile = repository.profileMapper.toUserProfile(profile)
            collector.emit(mappedProfile)
        }
    }
}
