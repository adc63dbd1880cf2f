/*
 * Returns true only when the preferences' isConnected() is exactly true; false or null both give
 * false.
 */
package app.rating

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class IsRateUsShownUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers,
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {
    override suspend fun execute() = settingsRepository.isConnected() == true
}
