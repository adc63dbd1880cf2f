/*
 * For the given condition, deletes that condition's per-user preference key and then saves the
 * current local time through setLastLogin.
 */
package app.rating

import app.analytics6.AppsFlyerSetup
import app.preferences.AppPreferences
import app.provider3.Providers
import app.remoteconfig.RateUsCondition
import usecase.UseCase
import java.time.LocalDateTime

class MarkRateUsAsShownUseCase(
    private val settingsRepository: AppPreferences,
    dispatcherProvider: Providers,
    private val profileManager: AppsFlyerSetup
) : UseCase<Unit, MarkRateUsAsShownUseCase.Params>(dispatcherProvider.weightProvider) {

    class Params(val type: RateUsCondition)

    override suspend fun execute(params: Params) {
        /**
         * With no profile there is no user id to build the key, so the method returns without
         * deleting or saving anything.
         */
        val user = profileManager.getProfile() ?: return
        val userId = user.id
        val name = params.type.shownKey(userId)

        settingsRepository.deleteItem(name)
        settingsRepository.setLastLogin(LocalDateTime.now())
    }
}
