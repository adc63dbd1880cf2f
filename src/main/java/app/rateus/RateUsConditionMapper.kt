/*
 * Turns a presentation-layer rate-us condition into its domain counterpart, one case to one case;
 * RateUsStateMapper converts in the other direction.
 */
package app.rateus

import app.remoteconfig.RateUsCondition
import com.veltelio.uniwell.presentation.rateus.model.RateUsConditionPresentation

/**
 * Only the number moves across: day for LoginDay, period for LoginDayPeriodically, and times for
 * the other three cases.
 */
fun RateUsConditionPresentation.toDomain(): RateUsCondition = when (this) {
    is RateUsConditionPresentation.LoginDay -> RateUsCondition.LoginDayCondition(day)
    is RateUsConditionPresentation.TrackTimes -> RateUsCondition.TrackTimesCondition(times)
    is RateUsConditionPresentation.WeightUpdatedTimes -> RateUsCondition.WeightUpdatedTimesCondition(times)
    is RateUsConditionPresentation.LoginDayPeriodically -> RateUsCondition.LoginDayPeriodicallyCondition(period)
    is RateUsConditionPresentation.StartFast -> RateUsCondition.StartFastCondition(times)
}
