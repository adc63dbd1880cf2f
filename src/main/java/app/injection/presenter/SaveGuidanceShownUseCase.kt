/*
 * Records that a guidance item was shown by calling putIfAbsent on app preferences, keyed by the
 * current profile's id and the guidance name.
 */
package app.injection.presenter

import app.guidance.Guidance
import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.UseCase
import app.analytics6.AppsFlyerSetup

class SaveGuidanceShownUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers,
    private val profileManager: AppsFlyerSetup
) : UseCase<Boolean, SaveGuidanceShownUseCase.Params>(
    dispatcherProvider.weightProvider
) {
    class Params(val guidance: Guidance)

    override suspend fun execute(
        params: Params
    ): Boolean {
        /**
         * Comparing with true turns a null or false result into false, so only a true result
         * yields true.
         */
        return settingsRepository.putIfAbsent(
            profileManager.getProfile()?.id ?: "",
            params.guidance.name,
        ) == true
    }
}
