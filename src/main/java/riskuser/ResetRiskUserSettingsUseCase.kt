/*
 * Calls refresh on AppPreferences on the weightProvider dispatcher; the popup check reads
 * isOnboarded from that same preferences type.
 */
package riskuser

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class ResetRiskUserSettingsUseCase(private val settingsRepository: AppPreferences, dispatcherProvider: Providers) :
    SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        settingsRepository.refresh()
    }
}
