/*
 * Holds the first and last meal times, each as display text plus its LocalTime value, and the
 * eating hours.
 */
package fasting.changeplantime

import app.base.UiText
import java.time.LocalTime

data class ChangePlanTimeContentState(
    val firstMealTime: Time,
    val lastMealTime: Time,
    val eatingHours: Int
) {
    data class Time(
        val representation: UiText.Simple,
        val payload: LocalTime
    )
}
