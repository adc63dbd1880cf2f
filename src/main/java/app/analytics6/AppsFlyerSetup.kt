package app.analytics6

import app.model4.UserProfile

/**
 * Gives access to the attribution SDK setup and the profile it reports.
 */
interface AppsFlyerSetup {
    fun initialize()
    fun getProfile(): UserProfile
}
