/*
 * Returns the number of days since the stored last-sync time, counting that day as one, or null
 * when no last-sync time is stored.
 */
package app.rating

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class GetDaysSinceFirstLaunchOrNullUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Int?>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Int? {
        val lastSyncTime = settingsRepository.getLastSync() ?: run {
            return null
        }
        val today = LocalDateTime.now()
        // A sync 30 hours ago gives DAYS.between = 1, so the result is 2.
        return (ChronoUnit.DAYS.between(lastSyncTime, today) + 1).toInt()
    }
}
