/*
 * Answers whether the preferences hold a flag for the current profile by looking up that profile's
 * id with hasFlag.
 */
package learn

import app.analytics6.AppsFlyerSetup
import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class IsFeatureEnabledForProfileUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers,
    private val profileManager: AppsFlyerSetup,
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        // A missing profile or id becomes an empty string, which is still passed to hasFlag.
        val profileId = profileManager.getProfile()?.id.orEmpty()
        // Comparing with true turns a null result, if any, into false.
        return settingsRepository.hasFlag(profileId) == true
    }
}
