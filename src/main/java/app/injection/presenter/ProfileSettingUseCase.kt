/*
 * Checks in app preferences whether the given profile id is marked onboarded and returns that
 * Boolean directly; Params is a data class, so equal ids compare equal.
 */
package app.injection.presenter

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.UseCase

class ProfileSettingUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : UseCase<Boolean, ProfileSettingUseCase.Params>(
    dispatcherProvider.weightProvider
) {
    data class Params(val profileId: String)

    override suspend fun execute(
        params: Params
    ): Boolean {
        return settingsRepository.isOnboardedFor(params.profileId)
    }

}
