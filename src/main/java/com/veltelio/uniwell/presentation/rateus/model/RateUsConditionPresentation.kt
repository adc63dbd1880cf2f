/*
 * Parcelable rate-us conditions, each keyed by its number plus a per-type suffix.
 */
package com.veltelio.uniwell.presentation.rateus.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * For example, TrackTimes(3) yields the key "3trackDish"; the distinct suffixes keep equal numbers
 * in different subclasses from giving the same key.
 */
sealed class RateUsConditionPresentation(val key: String) : Parcelable {
    @Parcelize
    data class WeightUpdatedTimes(val times: Int) : RateUsConditionPresentation("$times" + "weightUpdated")

    @Parcelize
    data class TrackTimes(val times: Int) : RateUsConditionPresentation("$times" + "trackDish")

    @Parcelize
    data class LoginDay(val day: Int) : RateUsConditionPresentation("$day" + "loginDay")

    @Parcelize
    data class LoginDayPeriodically(val period: Int) : RateUsConditionPresentation("$period" + "oldUsers")

    @Parcelize
    data class StartFast(val times: Int) : RateUsConditionPresentation("$times" + "startFast")
}
