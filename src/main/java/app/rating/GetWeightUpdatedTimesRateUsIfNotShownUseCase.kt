/*
 * Chooses a rate-us rule from the stored weight-update count: a fixed TrustPilot rule at count 5
 * when dark mode is off, otherwise the remote-config condition matching the count, suppressed once
 * its per-user shown key is locked.
 */
package app.rating

import app.analytics6.AppsFlyerSetup
import app.preferences.AppPreferences
import app.provider3.Providers
import app.remoteconfig.CustomRateUsLayoutType
import app.remoteconfig.RateUsCondition
import app.remoteconfig.RateUsRule
import app.remoteconfig.RateUsType
import usecase.SuspendUseCase
import app.usecase.promo.GetUserRateUsConfigUseCase

class GetWeightUpdatedTimesRateUsIfNotShownUseCase(
    dispatcherProvider: Providers,
    private val settingsRepository: AppPreferences,
    private val getRateUsConfigUseCase: GetUserRateUsConfigUseCase,
    private val profileManager: AppsFlyerSetup,
) : SuspendUseCase<RateUsRule?>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): RateUsRule? {
        val progress = settingsRepository.getCount()

        // On the fifth weight update a TrustPilot prompt takes precedence over the remote config
        if (progress == 5 &&
            !settingsRepository.isDarkMode()) {
            // This early return skips the config and shown-key checks, so it is returned on every
            // call while the count stays 5 and dark mode is off.
            return RateUsRule(
                rateUsType = RateUsType.WelteNex,
                customRateUsLayoutType = CustomRateUsLayoutType.TRUST_PILOT,
                condition = RateUsCondition.WeightUpdatedTimesCondition(count = 5)
            )
        }

        val rateUsConfig = getRateUsConfigUseCase.invoke() ?: return null

        // At count 5 with dark mode on, a config condition with count 5 can still match here.
        val condition = rateUsConfig.conditions
            .filterIsInstance<RateUsCondition.WeightUpdatedTimesCondition>()
            .find { it.count == progress } ?: return null

        val userId = profileManager.getProfile()?.id ?: return null
        val shownKey = condition.shownKey(userId)

        // A null lock state counts as not shown.
        if (settingsRepository.isLocked(shownKey) == true) {
            return null
        }

        return RateUsRule(
            rateUsType = rateUsConfig.rateUsType,
            customRateUsLayoutType = rateUsConfig.customRateUsLayoutType,
            condition = condition
        )
    }
}
