/*
 * Returns the number of days since the stored creation time, counting the creation day as one;
 * unlike the last-sync variant it has no null case.
 */
package app.rating

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

class GetNumberOfDaysAfterFirstLaunchUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Int>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Int {
        val createdAt = settingsRepository.getCreatedAt()
        // DAYS.between counts whole elapsed days, so a creation 36 hours ago gives 1 and a result
        // of 2.
        val today = LocalDateTime.now()
        // The launch day itself counts as day one
        return (ChronoUnit.DAYS.between(createdAt, today) + 1).toInt()
    }
}
