/*
 * Implements AppPreferences on three SharedPreferences stores: a general one for most flags,
 * counters and date strings, a secured one for tokens, and a third for rate-us dates and per-item
 * flags. Dates are saved as ISO strings and parsed back with LocalDate or LocalDateTime. A missing
 * key gives MIN or null. Most setters write a key that a getter here reads under the same
 * spelling, so renaming one side breaks the pair. The device profile is built once at
 * construction, and building it also creates and saves a random device id on first run.
 */
package app.factory.prefs

import android.content.SharedPreferences
import android.os.Build
import androidx.core.content.edit
import app.model5.ApplicationInfo
import app.model5.BuildInfo
import app.model5.Language
import app.preferences.AppPreferences
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

internal class SettingsRepositoryImpl(
    private val preferences: SharedPreferences,
    private val securedPreferences: SharedPreferences,
    private val rateUsPreferences: SharedPreferences,
    buildInfo: BuildInfo
) : AppPreferences {

    /**
     * Assigned once in init, but setUserName changes its adId in place, so getProfile reflects
     * later changes without rereading preferences.
     */
    private val deviceInfo: ApplicationInfo

    init {
        // The init block runs before rateUsShownDatesStore is assigned, so nothing called from
        // here may touch that store; getLocale uses only the general preferences.
        val deviceId = getLocale()
        val adId = preferences.getString("adId", "") ?: ""
        deviceInfo = ApplicationInfo(
            modelIdentifier = "${Build.DEVICE},${Build.MANUFACTURER},${Build.MODEL},${android.os.Build.VERSION.SDK_INT} SDK",
            deviceId = deviceId, adId = adId
        )
    }

    // Dates on which the rate-us popup was last shown
    private val rateUsShownDatesStore: Lazy<RateUsShownDates> = lazy { RateUsShownDates(rateUsPreferences) }


    /**
     * True only when both stored rate-us dates equal today. Because missing entries are padded
     * with the default date, fewer than two recorded dates always gives false.
     */
    override fun isConnected(): Boolean {
        val lastShownDates = rateUsShownDatesStore.value.getLastTwoShownDates()
        return lastShownDates.all { LocalDate.parse(it) == LocalDate.now() }
    }

    //setAdId
    override fun setUserName(username: String) {
        // The in-memory profile is updated before persisting, so getProfile already sees the new
        // value.
        deviceInfo.adId = username
        preferences.edit {
            putString("adId", username)
        }
    }

    override fun getEmail(): String {
        // If reading the secured store throws, the stored token is overwritten with an empty
        // string through setLanguage, and an empty string is returned.
        return securedPreferences.runCatching { getString("token", "").orEmpty() }.getOrElse {
            setLanguage("")
            ""
        }
    }

    override fun getToken(): String {
        return securedPreferences.getString("iterable_token", "").orEmpty()
    }

    /**
     * An unset start or end falls back to LocalDate.MIN independently, so a pair can be half set.
     */
    override fun getMonthRange(): Pair<LocalDate, LocalDate> {
        val startDate = preferences.getString("shopping_list_start_date", null)?.let {
            LocalDate.parse(it)
        } ?: LocalDate.MIN

        val endDate = preferences.getString("shopping_list_end_date", null)?.let {
            LocalDate.parse(it)
        } ?: LocalDate.MIN

        return startDate to endDate
    }

    // ✅ Save shopping list start and end date
    override fun setMonthRange(dates: Pair<LocalDate, LocalDate>) {
        preferences.edit {
            // ISO_LOCAL_DATE writes the yyyy-MM-dd form that LocalDate.parse in getMonthRange
            // reads back.
            putString("shopping_list_start_date", dates.first.format(DateTimeFormatter.ISO_LOCAL_DATE))
            putString("shopping_list_end_date", dates.second.format(DateTimeFormatter.ISO_LOCAL_DATE))
        }
    }

    /**
     * Reads the keys written by setDateRange, which are separate from the range used by
     * getMonthRange and setMonthRange.
     */
    override fun getDateRangePair(): Pair<LocalDate, LocalDate> {
        val startDate = preferences.getString("shopping_list_initial_start_date_selected_user", null)
            ?.let { LocalDate.parse(it) } ?: LocalDate.MIN
        val endDate = preferences.getString("shopping_list_initial_end_date_selected_user", null)
            ?.let { LocalDate.parse(it) } ?: LocalDate.MIN

        return startDate to endDate
    }

    override fun setDateRange(startDate: LocalDate, endDate: LocalDate) {
        preferences.edit {
            putString("shopping_list_initial_start_date_selected_user", startDate.format(DateTimeFormatter.ISO_LOCAL_DATE))
            putString("shopping_list_initial_end_date_selected_user", endDate.format(DateTimeFormatter.ISO_LOCAL_DATE))
        }
    }


    // ✅ Fetch saved meal plan start and end date
    override fun getDateRange(): Pair<LocalDate, LocalDate> {
        val startDate = preferences.getString("meal_plan_start_date", null)?.let {
            LocalDate.parse(it)
        } ?: LocalDate.MIN

        // This key must match the one in setDateRangePair exactly, including the double
        // underscore, or the end date always reads as MIN.
        val endDate = preferences.getString("meal_plan__end_date", null)?.let {
            LocalDate.parse(it)
        } ?: LocalDate.MIN

        return startDate to endDate
    }

    // ✅ Save meal plan start and end date
    override fun setDateRangePair(dates: Pair<LocalDate, LocalDate>) {
        preferences.edit {
            putString("meal_plan_start_date", dates.first.format(DateTimeFormatter.ISO_LOCAL_DATE))
            putString("meal_plan__end_date", dates.second.format(DateTimeFormatter.ISO_LOCAL_DATE))
        }
    }

    /**
     * Reads the flag written by setNotificationsEnabled, which is false until that method is
     * called.
     */
    override fun isSubscribed(): Boolean {
        return preferences.getBoolean("wait_for_next_start", false)
    }

    override fun setNotificationsEnabled(isSubscribed: Boolean) {
        preferences.edit {
            putBoolean("wait_for_next_start", isSubscribed)
        }
    }

    /**
     * Writes the secured key that getToken reads.
     */
    override fun setRegion(token: String) {
        securedPreferences.edit {
            putString("iterable_token", token)
        }
    }

    override fun getLevel(): Int {
        return preferences.getInt("track_dishes_count", 0)
    }

    /**
     * Increments the counter returned by getLevel by reading and then writing it. An unset counter
     * starts from 0, so the first call stores 1.
     */
    override fun markAllRead() {
        val count = preferences.getInt("track_dishes_count", 0)
        preferences.edit {
            putInt("track_dishes_count", count.plus(1))
        }
    }

    /**
     * Decrements the counter but never below zero: 3 becomes 2, while 0 stays 0.
     */
    override fun reset() {
        val count = preferences.getInt("track_dishes_count", 0)
        preferences.edit {
            val name = "track_dishes_count"
            val value = 0
            putInt(name, if (count > 0) count.minus(1) else value)
        }
    }

    /**
     * Writes the secured key that getEmail reads. getEmail also calls this with an empty string
     * when reading fails.
     */
    override fun setLanguage(token: String) {

        securedPreferences.edit {
            putString("token", token)
        }
    }

    /**
     * Defaults to true until clearCache stores false.
     */
    override fun isLoggedIn(): Boolean = preferences.getBoolean("is_show_notifications_dialog", true)

    override fun getUserName(): String = preferences.getString("push_token", "").orEmpty()

    override fun setLastLogin(date: LocalDateTime) {
        // Only the date part is kept for the rate-us list. The full date-time is stored separately
        // below.
        val dateToAppend: String = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
        val snot = rateUsShownDatesStore.value
        val twoDates = snot.getLastTwoShownDates()
        // Puts the new date first and keeps only the first old entry, so the stored list stays
        // two long; the second old entry is dropped.
        val list = listOf(dateToAppend) + twoDates.take(1)

        // With nothing stored yet, the padded list is two default dates, so the first call saves
        // the new date followed by the default date.
        snot.preferences.edit { putString(KEY_RATE_US_SHOWN_DATES, list.joinToString(",")) }

        preferences.edit {
            // This date-time is what getLastSync parses back.
            putString("last_show_rate_us_popup_date", date.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
        }
    }

    override fun setDeviceId(type: String) {
        preferences.edit { putString("quiz_type", type) }
    }

    override fun setLastOpened(lastOpened: LocalDateTime) {
        // getCreatedAt reads this key, with LocalDateTime.MIN when it was never written.
        preferences.edit { putString("first_launch_date", lastOpened.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)) }
    }

    override fun setSyncTime(date: LocalDateTime) {
        preferences.edit { putString("log_in_date", date.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)) }
    }

    override fun resetProgress() {
        // Increments the counter returned by getStreak.
        preferences.edit { putInt("start_fast_count", preferences.getInt("start_fast_count", 0) + 1) }
    }

    override suspend fun saveSession() {
        // getPoints reads the same recipe_screen_shown key, so each call raises it by one. For
        // example, 4 becomes 5.
        val points = getPoints()
        preferences.edit { putInt("recipe_screen_shown", points + 1) }
    }

    /**
     * Returns the value written by setDeviceId, or null if it was never set.
     */
    override fun getAvatarUrl(): String? = preferences.getString("quiz_type", null)

    override fun isFirstLaunch(): Boolean = preferences.getBoolean("fake_chat_screen_shown", false)
    override fun getCount(): Int = preferences.getInt("weight_updated_count", 0)

    /**
     * Parses the ISO date-time stored by setLastLogin, or returns null when absent.
     */
    override fun getLastSync(): LocalDateTime? = preferences.getString("last_show_rate_us_popup_date", null)?.let { LocalDateTime.parse(it) }

    /**
     * Parses the value stored by setSyncTime, or returns null when absent.
     */
    override fun getSyncTime(): LocalDateTime? = preferences.getString("log_in_date", null)?.let { LocalDateTime.parse(it) }

    override fun getSettingsModel(): Language {
        val str = preferences.getString("language", null)
        if (str.isNullOrBlank()) return Language.EMPTY

        // The tag written by setSettings is split on underscores. For example, "en_US" gives
        // languageCode "en" and regionCode "US".
        return str.split("_").run {
            Language(
                languageCode = get(0),
                regionCode = get(1)
            )
        }
    }

    override fun getPoints(): Int = preferences.getInt("recipe_screen_shown", 0)

    override fun getLocale(): String {
        // Returns the stored id, or generates a random UUID and saves it on the first call, so
        // later calls return the same id.
        var locale = preferences.getString("deviceId", "").orEmpty()
        if (locale.isBlank()) {
            locale = UUID.randomUUID().toString()
            preferences.edit { putString("deviceId", locale) }
        }
        return locale
    }

    override fun getCreatedAt(): LocalDateTime {
        return preferences.getString("first_launch_date", null)?.let { LocalDateTime.parse(it) } ?: LocalDateTime.MIN
    }
    override fun getGoalCount(): Int = preferences.getInt("end_fast_count", 0)
    override fun getProfile(): ApplicationInfo = deviceInfo
    override fun getStreak(): Int = preferences.getInt("start_fast_count", 0)

    override fun removeItem(feature: String): Boolean {
        // True if either the unversioned or the versioned key is set. Both keys fix the feature
        // segment to MealPlan, so they match what updateEntry writes when called with feature
        // MealPlan and this value as key.
        return preferences.getBoolean("feature_satisfaction_shown_MealPlan_$feature", false)
            .or(preferences.getBoolean("feature_satisfaction_shown_MealPlan_${feature}_${"3.11.1"}", false))
    }

    override fun clearAll() {
        // Sets the flag that isDarkMode reads.
        preferences.edit { putBoolean("trust_pilot_dialog_shown", true) }
    }

    override fun clearCache() {
        // Sets the flag that isLoggedIn reads to false; it defaults to true.
        preferences.edit { putBoolean("is_show_notifications_dialog", false) }
    }

    override fun isOnboarded(): Boolean {
        // Reads the flag that refresh sets.
        return preferences.getBoolean("risk_user_popup_shown", false)
    }

    /**
     * Checks only the general store, not the secured or rate-us stores.
     */
    override fun containsKey(key: String): Boolean = preferences.contains(key)

    override fun isOnboardedFor(profileId: String): Boolean {
        // The key is the profile id followed by a fixed suffix, matching what setToken writes.
        val key = profileId + "_on_boarding_shown"
        return preferences.getBoolean(key, false)
    }

    override fun isVerified(): Boolean {
        // Reads the flag that clearAllData sets.
        return preferences.getBoolean("is_user_onboarded_in_scan_meal_ai", false)
    }

    override fun isDarkMode(): Boolean {
        return preferences.getBoolean("trust_pilot_dialog_shown", false)
    }

    override fun isLocked(item: String): Boolean {
        // Reads from the rate-us store, where deleteItem sets the same key to true.
        return rateUsPreferences.getBoolean(item, false)
    }

    override fun isBookmarked(item: String): Boolean {
        // The key is the item followed by a fixed suffix; the result is false until that key is
        // stored.
        val itemKey = item + "_learn_word_game_onboard_tooltip_shown"
        return preferences.getBoolean(itemKey, false)
    }

    override fun hasFlag(key: String): Boolean {
        // The key is the given value followed by a fixed suffix; the result is false when the key
        // is unset.
        val settingKey = key + "_learn_swipe_tooltip_shown"
        return preferences.getBoolean(settingKey, false)
    }

    override fun updateEntry(feature: String, key: String, isVersioned: Boolean) {
        preferences.edit {
            // The versioned form appends a version segment, so it is tracked apart from the
            // unversioned flag for the same feature and key.
            if (isVersioned) putBoolean("feature_satisfaction_shown_${feature}_${key}_${"3.11.1"}", true) else putBoolean(
                "feature_satisfaction_shown_${feature}_$key",
                true
            )
        }
    }

    override fun clearHistory() {
        // Sets the flag that isFirstLaunch reads.
        preferences.edit { putBoolean("fake_chat_screen_shown", true) }
    }

    override fun clearAllData() {
        // Sets the flag that isVerified reads.
        preferences.edit { putBoolean("is_user_onboarded_in_scan_meal_ai", true) }
    }

    override fun refresh() {
        // Sets the flag that isOnboarded reads.
        preferences.edit { putBoolean("risk_user_popup_shown", true) }
    }

    override fun logout() {
        // Increments the counter returned by getCount.
        preferences.edit { putInt("weight_updated_count", preferences.getInt("weight_updated_count", 0) + 1) }
    }

    override fun resetStreak() {
        // Increments the counter returned by getGoalCount.
        preferences.edit { putInt("end_fast_count", preferences.getInt("end_fast_count", 0) + 1) }
    }

    override fun deleteItem(prefKey: String) {
        // Writes to the rate-us store under the raw key, which isLocked then reads as true.
        rateUsPreferences.edit {
            putBoolean(prefKey, true)
        }
    }

    override fun removeTag(stringValue: String) {
        // Stores the value that getUserName returns.
        preferences.edit { putString("push_token", stringValue) }
    }

    override fun setSettings(language: Language) {
        // Joins the codes with an underscore so that getSettingsModel can split them back apart.
        val languageTag = "${language.languageCode}_${language.regionCode}"
        preferences.edit {
            putString("language", languageTag)
        }
    }

    override fun putIfAbsent(screenName: String, action: String): Boolean {
        // Only reads the flag. saveCredentials builds the same key and sets it to true.
        val key = "onboarding_guidance_${screenName}_${action}"
        return preferences.getBoolean(key, false)
    }

    override fun saveCredentials(screenName: String, action: String) {
        val key = "onboarding_guidance_${screenName}_${action}"
        preferences.edit {
            putBoolean(key, true)
        }
    }

    override fun setToken(profileId: String) {
        // Sets the key that isOnboardedFor reads for this profile id.
        preferences.edit { putBoolean("${profileId}_on_boarding_shown", true) }
    }


}
