/*
 * Returns a rate-us rule when the remote config holds a start-fast condition whose count equals
 * the stored streak, otherwise null. Unlike the track-times and weight-update variants it checks
 * no shown key.
 */
package app.rating

import app.preferences.AppPreferences
import app.provider3.Providers
import app.remoteconfig.RateUsCondition
import app.remoteconfig.RateUsRule
import usecase.SuspendUseCase
import app.usecase.promo.GetUserRateUsConfigUseCase

class GetStartFastRateUsUseCase(
    dispatcherProvider: Providers,
    private val settingsRepository: AppPreferences,
    private val getRateUsConfigUseCase: GetUserRateUsConfigUseCase,
): SuspendUseCase<RateUsRule?>(dispatcherProvider.weightProvider) {
    override suspend fun execute(): RateUsRule? {
        val progress = settingsRepository.getStreak()

        val rateUsConfig = getRateUsConfigUseCase.invoke() ?: return null

        // When several conditions share the count, find takes the first in config order.
        val condition = rateUsConfig.conditions.filterIsInstance<RateUsCondition.StartFastCondition>().find {
            it.count == progress
        } ?: return null

        return RateUsRule(rateUsConfig.rateUsType, rateUsConfig.customRateUsLayoutType, condition)
    }
}
