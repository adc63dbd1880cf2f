/*
 * Suspend calls fetch or update a profile by id; a Flow streams Article values.
 */
package data.api.services

import article.Article
import kotlinx.coroutines.flow.Flow

interface ProfileApi {
    suspend fun fetchProfile(id: String): Any?
    suspend fun updateProfile(id: String, enabled: Boolean): Any?
    fun getProfileSettings(id: String): Flow<Article>
}
