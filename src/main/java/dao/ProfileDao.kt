package dao

import kotlinx.coroutines.flow.Flow
import app.compound.ProfileCompoundEntity
import app.journal.Profile
import subscription.SubscriptionContainer

interface ProfileDao {

    suspend fun insert(profile: Profile): Long

    suspend fun update(profile: Profile)

    /**
     * Insert first and fall back to update, so a row that already exists is updated rather than
     * duplicated.
     */
    suspend fun upsertProfile(profile: Profile) {
        val id = insert(profile)

        // -1 means nothing was inserted, so update instead
        if (id == -1L) {
            update(profile)
        }
    }

    fun observeProfile(): Flow<Profile?>

    /** The first profile with its weight history, meal plan, settings, achievements, goals and subscriptions. */
    fun getProfile(): Flow<ProfileCompoundEntity?>

    suspend fun upsertItems(items: List<SubscriptionContainer>)

    suspend fun delete(profile: Profile)
}
