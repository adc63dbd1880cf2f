package app.profile

import app.domain.repository.UserRepository
import app.model4.UserProfile

/**
 * Hands out the user's profile: getProfile loads it from the user repository, and profile keeps the
 * last one loaded (null until the first load).
 */
class ProfileManager(
    private val userRepository: UserRepository
) {
    var profile: UserProfile? = null
        private set

    suspend fun getProfile(): UserProfile? =
        userRepository.getProfile().also { profile = it }
}
