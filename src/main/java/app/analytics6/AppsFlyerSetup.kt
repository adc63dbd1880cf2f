package app.analytics6

import app.model4.UserProfile

/**
 * Gives access to the signed-in user's profile as last loaded; [initialize] resets it (at start and
 * at logout) and loads it again.
 */
interface AppsFlyerSetup {
    fun initialize()
    /** The profile as last loaded, or null before it has loaded or when no one is signed in. */
    fun getProfile(): UserProfile?
}
