/*
 * Hands the given token to AppPreferences.removeTag as the tag to remove. The use case itself
 * stores nothing, and it runs via dispatcherProvider.weightProvider.
 */
package app.push

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.UseCase

class SavePushTokenUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : UseCase<Unit, SavePushTokenUseCase.SavePushTokenParams>(dispatcherProvider.weightProvider) {

    override suspend fun execute(params: SavePushTokenParams) {
        settingsRepository.removeTag(
            tag = params.token
        )
    }

    class SavePushTokenParams(val token: String)
}
