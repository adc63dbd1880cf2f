/*
 * A use case with no result whose execute calls clearAllData on the preferences, passing
 * weightProvider to SuspendUseCase as its dispatcher.
 */
package scanmeal.onboarding.usecase

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class SetUserOnboardedInScanMealAiUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Unit>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute() {
        settingsRepository.clearAllData()
    }
}
