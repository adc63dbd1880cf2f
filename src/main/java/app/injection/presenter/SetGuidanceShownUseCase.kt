/*
 * Reads the current profile from AppsFlyerSetup and saves its id together with the guidance's name
 * through saveCredentials, returning nothing; the UseCase base gets the providers'
 * trackingProvider.
 */
package app.injection.presenter

import app.analytics6.AppsFlyerSetup
import app.preferences.AppPreferences
import app.provider3.Providers
import app.guidance.Guidance
import usecase.UseCase

class SetGuidanceShownUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers,
    private val profileManager: AppsFlyerSetup
) : UseCase<Unit, SetGuidanceShownUseCase.Params>(dispatcherProvider.trackingProvider) {

    override suspend fun execute(parameters: Params) {
        val user = profileManager.getProfile()
        parameters.guidance.name.let {
            // With no profile the id falls back to an empty string, so the name is still saved,
            // paired with an empty id.
            settingsRepository.saveCredentials(
                user?.id ?: "",
                it
            )
        }
    }

    class Params(val guidance: Guidance)
}
