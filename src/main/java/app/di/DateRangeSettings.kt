/*
 * Implements DateRangeHolder by passing each call straight to AppPreferences and keeping no state
 * of its own, so the dates and ranges last only as long as those preferences hold them.
 */
package app.di

import app.preferences.AppPreferences
import daterange.DateRangeHolder
import java.time.LocalDate
import kotlin.Pair

class DateRangeSettings(
    private val settingsRepository: AppPreferences,
) : DateRangeHolder {
    override fun setSelectedDates(
        startDate: LocalDate,
        endDate: LocalDate,
    ) {
        settingsRepository.setDateRange(startDate, endDate)
    }

    override fun getSelectedDates(): Pair<LocalDate, LocalDate> {
        return settingsRepository.getWeekRange()
    }

    /**
     * The range arrives as one Pair and is stored as is, with no check on the order of its two
     * dates.
     */
    override fun setSelectedRange(dates: Pair<LocalDate, LocalDate>) {
        settingsRepository.setMonthRange(dates)
    }

    override fun getSelectedRange(): Pair<LocalDate, LocalDate> {
        return settingsRepository.getMonthRange()
    }
}
