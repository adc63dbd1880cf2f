package preferences

import android.content.Context

/**
 * One-time flags kept in shared preferences.
 */
class PreferenceStore(context: Context) {

    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    var isReinstall: Boolean = false
        private set

    fun mark(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun isMarked(key: String): Boolean = preferences.getBoolean(key, false)

    /**
     * The one-time AppsFlyer events were already tracked on this install before, so this launch
     * follows a reinstall or a data restore.
     */
    fun retrieveReinstallStatus(): Boolean {
        isReinstall = isMarked(APPSFLYER_ONE_TIME_EVENTS_TRACKED)
        return isReinstall
    }

    companion object {
        private const val NAME = "preference_store"
        const val APPSFLYER_ONE_TIME_EVENTS_TRACKED = "appsflyer_one_time_events_tracked"
    }
}
