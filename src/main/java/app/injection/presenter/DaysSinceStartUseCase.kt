/*
 * Counts calendar days since the sync time stored in app preferences, or returns null when none is
 * stored; only the date part of that time is used.
 */
package app.injection.presenter

import app.provider3.Providers
import usecase.SuspendUseCase
import app.preferences.AppPreferences
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class DaysSinceStartUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Long?>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute(): Long? {
        // Days elapsed since the stored sync date, counting that day itself
        val syncDate = settingsRepository.getSyncTime()?.toLocalDate()
        if (syncDate != null) {
            // Example: a sync date of yesterday gives between = 1, so 2 is returned; a stored date
            // after today makes between negative.
            return ChronoUnit.DAYS.between(syncDate, LocalDate.now()) + 1
        }
        return null
    }
}
