/*
 * Declares the contract for a store of account, locale, date-range, profile and sync settings,
 * with no implementation here. Many getters return nullable types, and many actions return Unit?,
 * so an implementation may return null where callers expect a value or Unit. getWeekRange is the
 * only member with a body, and it forwards to getDateRangePair, so an implementation's
 * getDateRangePair decides both results. saveSession is the only suspend member and can only be
 * called from a coroutine or another suspend function.
 */
package app.preferences

import app.model5.ApplicationInfo
import app.model5.Language
import java.time.LocalDate
import java.time.LocalDateTime

interface AppPreferences {
    fun getUserName(): String?
    fun setUserName(name: String)
    fun getEmail(): String
    fun getAvatarUrl(): String?
    fun setToken(token: String)
    fun getToken(): String
    /**
     * A Boolean? result cannot be used directly as an if condition in Kotlin; compare it with ==
     * true so that null counts as not logged in.
     */
    fun isLoggedIn(): Boolean?
    fun logout()

    fun getLocale(): String
    fun setLanguage(language: String)
    fun setRegion(region: String): Unit?
    fun isDarkMode(): Boolean
    fun setDateRange(start: LocalDate, end: LocalDate)
    /**
     * The return type is a non-null Pair, so an implementation must supply some range even before
     * setDateRange has ever been called.
     */
    fun getDateRange(): Pair<LocalDate, LocalDate>
    fun getLevel(): Int?
    fun getPoints(): Int?
    fun getStreak(): Int?
    fun getDateRangePair(): Pair<LocalDate, LocalDate>
    /** The range saved by setDateRange, under the name the date range settings read it by. */
    fun getWeekRange(): Pair<LocalDate, LocalDate> = getDateRangePair()
    /**
     * Takes the two dates as one Pair, the same shape getDateRangePair returns, unlike
     * setDateRange, which takes them separately.
     */
    fun setDateRangePair(range: Pair<LocalDate, LocalDate>)
    fun getMonthRange(): Pair<LocalDate, LocalDate>
    fun setMonthRange(range: Pair<LocalDate, LocalDate>)

    fun setSettings(settings: Language)
    fun getSettingsModel(): Language
    fun saveCredentials(email: String, password: String): Unit?
    fun isOnboarded(): Boolean
    fun isOnboardedFor(profileId: String): Boolean
    fun setLastLogin(time: LocalDateTime)
    fun isBookmarked(itemId: String): Boolean?
    fun removeTag(tag: String): Unit?
    fun setDeviceId(deviceId: String)
    fun getProfile(): ApplicationInfo
    fun getSyncTime(): LocalDateTime?
    fun setSyncTime(time: LocalDateTime)
    fun getLastSync(): LocalDateTime?
    fun getCount(): Int?
    fun getCreatedAt(): LocalDateTime?
    fun isConnected(): Boolean?
    fun isVerified(): Boolean?
    fun isLocked(key: String): Boolean?
    fun containsKey(key: String): Boolean
    fun deleteItem(id: String): Unit?
    fun setLastOpened(dateTime: LocalDateTime): Unit?
    fun markAllRead(): Unit?
    fun resetStreak(): Unit?
    fun hasFlag(flag: String): Boolean?
    fun removeItem(key: String): Boolean?
    fun putIfAbsent(key: String, value: String): Boolean?
    fun getGoalCount(): Int?
    fun reset(): Unit?
    fun clearHistory(): Unit?
    fun clearCache(): Unit?
    fun refresh()
    fun setNotificationsEnabled(enabled: Boolean): Unit?
    fun resetProgress(): Unit?
    fun clearAllData(): Unit?
    fun clearAll(): Unit?
    fun updateEntry(key: String, value: String, notify: Boolean): Unit?
    fun isSubscribed(): Boolean?
    fun isFirstLaunch(): Boolean?
    suspend fun saveSession(): Any?
}
