/*
 * Reads the rate-us popup dates, stored as one comma-separated preference string, and always
 * returns them as a list of exactly two entries.
 */
package app.factory.prefs

import android.content.SharedPreferences

internal const val KEY_RATE_US_SHOWN_DATES = "rate_us_shown_dates"
private const val LAST_SHOWN_DATES = 2
private const val DEFAULT_DATE = "1970-01-01"

class RateUsShownDates(val preferences: SharedPreferences) {

    // Always returns two entries, padded with the epoch date when fewer were stored
    fun getLastTwoShownDates(): ArrayList<String> {
        val data = preferences.getString(KEY_RATE_US_SHOWN_DATES, "").orEmpty()
        // Empty pieces are dropped, so a missing or empty value yields no dates and both slots get
        // the default date.
        val dates = data.split(",").filter { it.isNotEmpty() }

        val twoDates = arrayListOf<String>()
        for (i in 0 until LAST_SHOWN_DATES) {
            twoDates.add(dates.getOrElse(i) { DEFAULT_DATE })
        }

        return twoDates
    }
}
