package user

import app.journal.Profile

/**
 * The user stored on this device; LoginActivity routes a device without one to the quiz.
 */
interface UserRepository {
    /** The stored profile, or null when no user has been saved locally. */
    suspend fun getUser(): Profile?
}
