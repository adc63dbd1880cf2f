/*
 * Decides whether the periodic login-day rate-us prompt applies, returning a RateUsRule or null.
 * execute takes the user's rate-us config and its first periodic condition, then builds the rule.
 * Next it asks isAllowedAccordingToShowPopupDate. A true or false answer decides on its own, and
 * only a null answer falls back to isAllowedAccordingToLaunchDate.
 */
package app.rating

import app.provider3.Providers
import app.remoteconfig.RateUsCondition
import app.remoteconfig.RateUsRule
import usecase.SuspendUseCase
import app.usecase.promo.GetUserRateUsConfigUseCase

class GetLoginDayPeriodicallyRateUsUseCase(
    dispatcherProvider: Providers,
    private val getRateUsConfig: GetUserRateUsConfigUseCase,
    private val getNumberOfDaysAfterFirstLaunch: GetNumberOfDaysAfterFirstLaunchUseCase,
    private val getNumberOfDaysAfterLastShowRateUs: GetDaysSinceFirstLaunchOrNullUseCase,
) : SuspendUseCase<RateUsRule?>(dispatcherProvider.weightProvider) {

    override suspend fun execute(): RateUsRule? {
        val config = getRateUsConfig() ?: return null

        // Only the first LoginDayPeriodicallyCondition counts; later ones are ignored, and having
        // none returns null.
        val condition = config.conditions
            .filterIsInstance<RateUsCondition.LoginDayPeriodicallyCondition>()
            .firstOrNull() ?: return null

        val rule = RateUsRule(
            rateUsType = config.rateUsType,
            customRateUsLayoutType = config.customRateUsLayoutType,
            condition = condition,
        )
        // Tri-state result: with count 5, a day value of 6 returns the rule and 3 returns null,
        // without checking the launch date.
        val isAllowedAccordingToShowPopupDate = isAllowedAccordingToShowPopupDate(condition)

        if (isAllowedAccordingToShowPopupDate == true) return rule
        if (isAllowedAccordingToShowPopupDate == false) return null

        return if (isAllowedAccordingToLaunchDate(condition)) {
            rule
        } else {
            null
        }
    }

    suspend fun isAllowedAccordingToLaunchDate(condition: RateUsCondition.LoginDayPeriodicallyCondition): Boolean {
        val daysAfterFirstLaunch = getNumberOfDaysAfterFirstLaunch()
        // Strictly greater: with count = 7, day 7 is rejected and day 8 allowed.
        return daysAfterFirstLaunch.toInt() > condition.count
    }

    suspend fun isAllowedAccordingToShowPopupDate(condition: RateUsCondition.LoginDayPeriodicallyCondition): Boolean? {
        // A null day count means no decision, so execute uses the launch-date check instead.
        val daysAfterLastShowRateUs = getNumberOfDaysAfterLastShowRateUs() ?: return null
        return daysAfterLastShowRateUs > condition.count
    }
}
