/*
 * Runs clearHistory on the app preferences when executed, taking no parameters and returning
 * nothing.
 */
package app.usecase.mealplan

import app.preferences.AppPreferences
import app.provider3.Providers
import javax.inject.Inject
import usecase.SuspendUseCase

class SetRecipeScreenShownUseCase @Inject constructor(
    val settingsRepository: AppPreferences,
    dispatcherProvider: Providers,
) : SuspendUseCase<Unit>(dispatcherProvider.weightProvider) {

    override suspend fun execute() {
        settingsRepository.clearHistory()
    }
}
