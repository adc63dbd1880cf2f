/*
 * Returns the rate-us rule for a login-day condition whose count equals the days since login,
 * unless it is already marked as shown for this profile. A missing day count, config, matching
 * condition or profile id gives null. The shown flag is read through isLocked on a key built from
 * the condition and the user id.
 */
package app.rating

import app.analytics6.AppsFlyerSetup
import app.injection.presenter.DaysSinceStartUseCase
import app.preferences.AppPreferences
import app.provider3.Providers
import app.remoteconfig.RateUsCondition
import app.remoteconfig.RateUsRule
import usecase.SuspendUseCase
import app.usecase.promo.GetUserRateUsConfigUseCase

class GetLoginDayRateUsIfNotShownUseCase(
    dispatcherProvider: Providers,
    private val settingsRepository: AppPreferences,
    private val getRateUsConfigUseCase: GetUserRateUsConfigUseCase,
    private val profileManager: AppsFlyerSetup,
    private val getNumberOfDaysAfterLogInUseCase: DaysSinceStartUseCase,
) : SuspendUseCase<RateUsRule?>(dispatcherProvider.weightProvider) {
    override suspend fun execute(): RateUsRule? {
        val daysAfterLogin = getNumberOfDaysAfterLogInUseCase() ?: return null

        val config = getRateUsConfigUseCase() ?: return null

        val condition = config.conditions
            .filterIsInstance<RateUsCondition.LoginDayCondition>()
            .firstOrNull {
                // Exact match: with 3 days since login, only a condition with count 3 qualifies,
                // and the first one wins.
                it.count == daysAfterLogin.toInt()
            } ?: return null

        val userId = profileManager.getProfile()?.id ?: return null

        val shownKey = condition.shownKey(userId)

        return RateUsRule(
            rateUsType = config.rateUsType,
            customRateUsLayoutType = config.customRateUsLayoutType,
            condition = condition,
        ).takeIf { settingsRepository.isLocked(shownKey) != true }
    }
}
