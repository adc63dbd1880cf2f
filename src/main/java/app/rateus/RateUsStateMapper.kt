package app.rateus

import app.remoteconfig.RateUsCondition
import app.remoteconfig.RateUsRule
import app.rateus.model.RateUsData
import com.veltelio.uniwell.presentation.rateus.model.RateUsConditionPresentation

/**
 * Copies a remote-config rule into presentation data, keeping type and layout unchanged and
 * converting the condition; every condition subtype must be listed, since the when is used as a
 * value.
 */
fun RateUsRule.toPresentation(): RateUsData = RateUsData(
    rateUsType = this.rateUsType,
    customRateUsLayoutType = this.customRateUsLayoutType,
    condition = when (val c = condition) {
        is RateUsCondition.LoginDayCondition -> RateUsConditionPresentation.LoginDay(c.times)
        is RateUsCondition.TrackTimesCondition -> RateUsConditionPresentation.TrackTimes(c.times)
        is RateUsCondition.WeightUpdatedTimesCondition -> RateUsConditionPresentation.WeightUpdatedTimes(c.times)
        is RateUsCondition.LoginDayPeriodicallyCondition -> RateUsConditionPresentation.LoginDayPeriodically(c.times)
        is RateUsCondition.StartFastCondition -> RateUsConditionPresentation.StartFast(c.times)
    },
)
