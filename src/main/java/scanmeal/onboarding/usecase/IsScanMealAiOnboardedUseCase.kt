/*
 * Answers whether the user is onboarded from isVerified, passing weightProvider to SuspendUseCase
 * as its dispatcher.
 */
package scanmeal.onboarding.usecase

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class IsScanMealAiOnboardedUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Boolean>(
    dispatcherProvider.weightProvider
) {
    override suspend fun execute(): Boolean {
        // A null or false answer both give false.
        return settingsRepository.isVerified() == true
    }
}
