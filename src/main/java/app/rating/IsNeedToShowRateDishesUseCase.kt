/*
 * Returns true when the stored level is a positive multiple of three (3, 6, 9…); a null level
 * counts as 0.
 */
package app.rating

import app.preferences.AppPreferences
import app.provider3.Providers
import usecase.SuspendUseCase

class IsNeedToShowRateDishesUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers
) : SuspendUseCase<Boolean>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): Boolean {
        val count = settingsRepository.getLevel() ?: 0
        // Below 3 the divisor is 4, so counts 1 and 2 leave a nonzero remainder.
        val mod = count % if (count < 3) 4 else 3
        return count > 0 && mod == 0
    }
}
