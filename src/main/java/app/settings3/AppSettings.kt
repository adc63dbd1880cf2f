/*
 * Declares the contract for reading and changing app-wide settings, such as theme, locale and
 * feature flags, along with a suspending device-id lookup, session clearing and flows for watching
 * settings and user changes.
 */
package app.settings3

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

interface AppSettings {
    fun getTheme(): String
    fun setTheme(theme: String)
    fun getLocale(): String
    fun setLanguage(language: String)
    suspend fun getDeviceId(): String
    fun isDarkMode(): Boolean
    fun isFirstLaunch(): Boolean
    fun isOnboardingDone(): Boolean
    fun isNotificationsEnabled(): Boolean
    fun isSyncEnabled(): Boolean
    fun isPremium(): Boolean
    /**
     * The return type is MutableSharedFlow, so callers can emit into it as well as collect from
     * it.
     */
    fun observeSettings(): MutableSharedFlow<*>
    fun observeUser(): SharedFlow<*>
    suspend fun clearSession()
    fun refresh()
}
