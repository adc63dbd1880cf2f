/*
 * Converts a remote-config rate-us rule into presentation data: type and layout type copy across
 * unchanged, and the condition converts case by case.
 */
package app.rateus

import app.remoteconfig.RateUsCondition
import app.remoteconfig.RateUsRule
import com.veltelio.uniwell.presentation.rateus.model.RateUsConditionPresentation

object RateUsStateMapper {
    /**
     * Each domain condition holds its number as count, which fills the matching presentation case,
     * so a TrackTimesCondition with count 3 gives TrackTimes(3).
     */
    fun toPresentation(rule: RateUsRule): RateUsData = RateUsData(
        type = rule.rateUsType,
        layoutType = rule.customRateUsLayoutType,
        condition = when (val c = rule.condition) {
            is RateUsCondition.LoginDayCondition -> RateUsConditionPresentation.LoginDay(c.count)
            is RateUsCondition.TrackTimesCondition -> RateUsConditionPresentation.TrackTimes(c.count)
            is RateUsCondition.WeightUpdatedTimesCondition -> RateUsConditionPresentation.WeightUpdatedTimes(c.count)
            is RateUsCondition.LoginDayPeriodicallyCondition -> RateUsConditionPresentation.LoginDayPeriodically(c.count)
            is RateUsCondition.StartFastCondition -> RateUsConditionPresentation.StartFast(c.count)
        },
    )
}
