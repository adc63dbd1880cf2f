/*
 * Stores the given profile id through the preferences' setToken, returning nothing; the UseCase
 * base gets the providers' trackingProvider, and Params also carries a shown flag defaulting to
 * true.
 */
package app.injection.presenter

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.UseCase

class MarkProfileGuidanceShownUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : UseCase<Unit, MarkProfileGuidanceShownUseCase.Params>(dispatcherProvider.trackingProvider) {

    override suspend fun execute(parameters: Params) {
        settingsRepository.setToken(parameters.profileId)
    }

    data class Params(val profileId: String, val shown: Boolean = true)
}
