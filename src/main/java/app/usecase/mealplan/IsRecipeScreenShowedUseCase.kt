/*
 * Returns true only when AppPreferences.getPoints gives a value above zero; a null result counts
 * as zero, so it gives false.
 */
package app.usecase.mealplan

import app.preferences.AppPreferences
import app.provider3.Providers
import app.usecases.base.SuspendUseCase

class IsRecipeScreenShowedUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Boolean>(dispatcherProvider) {

    override suspend fun execute(): Boolean {
        return (settingsRepository.getPoints() ?: 0) > 0
    }
}
