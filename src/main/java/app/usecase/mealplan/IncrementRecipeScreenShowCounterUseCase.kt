/*
 * A parameterless SuspendUseCase whose only step is calling saveSession on AppPreferences; it
 * neither reads nor returns a value.
 */
package app.usecase.mealplan

import app.preferences.AppPreferences
import app.provider3.Providers
import app.usecases.base.SuspendUseCase

class IncrementRecipeScreenShowCounterUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Unit>(dispatcherProvider) {

    override suspend fun execute() {
        settingsRepository.saveSession()
    }
}
