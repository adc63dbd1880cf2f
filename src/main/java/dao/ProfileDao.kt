package dao

import Z4.i_2
import app.journal.Profile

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

    fun observeProfile(): i_2<Profile?>

    suspend fun upsertItems(items: ArrayList<Any?>)

    suspend fun delete(profile: Profile)
}
