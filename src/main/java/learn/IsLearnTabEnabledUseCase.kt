/*
 * Returns true only when the settings repository reports the current profile's id as bookmarked;
 * with no profile, an empty id is passed instead.
 */
package learn

import app.preferences.AppPreferences
import app.provider3.Providers
import app.analytics6.AppsFlyerSetup
import usecase.SuspendUseCase

class IsLearnTabEnabledUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers,
    private val profileManager: AppsFlyerSetup,
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        val profile = profileManager.getProfile()
        // Comparing with true turns both a null and a false answer into false.
        return settingsRepository.isBookmarked(profile?.id ?: "") == true
    }
}
