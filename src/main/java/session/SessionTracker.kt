/*
 * Stores a session count and the first session's epoch day in private SharedPreferences, and
 * reports that day as analytics user properties. Calling trackCohortDay before any startSession
 * reports today's values without storing that day.
 */
package session

import analytics.Analytics
import analytics3.UserProperty
import android.content.Context
import java.time.LocalDate
import java.time.temporal.IsoFields

/**
 * Counts the app's sessions and reports the install cohort (week, month and year of the first
 * session) as user properties.
 */
class SessionTracker(context: Context, private val analytics: Analytics) {

    private val preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    val sessionCount: Int get() = preferences.getInt(KEY_SESSIONS, 0)

    fun startSession() {
        val edit = preferences.edit().putInt(KEY_SESSIONS, sessionCount + 1)
        // Only a call that finds no stored day writes one, so later sessions keep the first day.
        if (!preferences.contains(KEY_FIRST_DAY)) edit.putLong(KEY_FIRST_DAY, LocalDate.now().toEpochDay())
        edit.apply()
    }

    fun trackCohortDay() {
        val firstDay = LocalDate.ofEpochDay(preferences.getLong(KEY_FIRST_DAY, LocalDate.now().toEpochDay()))
        // The week is the ISO week but year is the calendar year, so a first day late in December
        // can report week 1 with that December's year.
        analytics.setUserPropertyInt(UserProperty.CohortWeekProperty, firstDay.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR))
        analytics.setUserPropertyInt(UserProperty.CohortMonthProperty, firstDay.monthValue)
        analytics.setUserPropertyInt(UserProperty.CohortYearProperty, firstDay.year)
    }

    private companion object {
        const val NAME = "session_tracker"
        const val KEY_SESSIONS = "sessions"
        const val KEY_FIRST_DAY = "first_session_day"
    }
}
