package data.api.services

import app.data.repository.ArticleDetailsFlow

/**
 * Profile calls keyed by id; fetch and update are suspend calls, while settings come back as a
 * flow without suspending.
 */
interface ProfileApi {
    suspend fun fetchProfile(id: String): Any?
    suspend fun updateProfile(id: String, enabled: Boolean): Any?
    fun getProfileSettings(id: String): ArticleDetailsFlow
}
