/*
 * Returns a rate-us rule for the track-times condition whose count equals the stored level, unless
 * the profile has no id or that condition's shown key is already locked for this user.
 */
package app.rating

import app.analytics6.AppsFlyerSetup
import app.preferences.AppPreferences
import app.provider3.Providers
import app.remoteconfig.RateUsCondition
import app.remoteconfig.RateUsRule
import usecase.SuspendUseCase
import app.usecase.promo.GetUserRateUsConfigUseCase

class GetTrackTimesRateUsIfNotShownUseCase(
    dispatcherProvider: Providers,
    private val settingsRepository: AppPreferences,
    private val getRateUsConfigUseCase: GetUserRateUsConfigUseCase,
    private val profileManager: AppsFlyerSetup,
): SuspendUseCase<RateUsRule?>(dispatcherProvider.weightProvider) {
    override suspend fun execute(): RateUsRule? {
        val progress = settingsRepository.getLevel()

        val rateUsConfig = getRateUsConfigUseCase.invoke() ?: return null

        val condition = rateUsConfig.conditions.filterIsInstance<RateUsCondition.TrackTimesCondition>().find {
            it.count == progress
        } ?: return null

        // Without a profile id no per-user shown key can be built, so no rule is returned.
        val userId = profileManager.getProfile()?.id ?: return null

        val shownKey = condition.shownKey(userId)

        val isShownKey = settingsRepository.isLocked(shownKey)
        // Comparing with true treats a null or false lock state as not yet shown.
        if (isShownKey == true) {
            return null
        }

        return RateUsRule(rateUsConfig.rateUsType, rateUsConfig.customRateUsLayoutType, condition)
    }
}
