/*
 * Serves DateRangeSource by passing the start and end date pair straight to and from
 * AppPreferences, with no caching or checks.
 */
package app.settings

import app.dates.DateRangeSource
import app.preferences.AppPreferences
import java.time.LocalDate

class DateRangeSettings(
    private val settingsRepository: AppPreferences,
) : DateRangeSource {

    override fun getDateRange(): Pair<LocalDate, LocalDate> = settingsRepository.getDateRange()

    override fun setDateRange(dates: Pair<LocalDate, LocalDate>) {
        settingsRepository.setDateRangePair(dates)
    }

}
