/*
 * Turns one picked time into a meal window of a given length and rounds times to the nearest ten
 * minutes, wrapping past midnight.
 */
package app.time4

import app.fasting.label.TimePickerType
import app.fasting4.MealTimeRange
import java.time.LocalTime

fun LocalTime.mealRange(
    timePickerType: TimePickerType,
    eatWindowHours: Long
): MealTimeRange = when (timePickerType) {
    TimePickerType.FirstMeal -> MealTimeRange(
        firstMealTime = this,
        lastMealTime = plusHours(eatWindowHours),
    )

    // LocalTime arithmetic wraps around midnight, so a last meal at 02:00 with an 8-hour window
    // starts at 18:00.
    TimePickerType.LastMeal -> MealTimeRange(
        firstMealTime = minusHours(eatWindowHours),
        lastMealTime = this,
    )
}

fun LocalTime.roundToTenMinutes(): LocalTime {
    var hour: Int = this.hour
    // The 0.05 bias makes exact halves round up instead of to even: minute 25 gives rint(2.55) =
    // 3, so 30, while minute 24 gives 2.45, so 20.
    val minutes = (Math.rint(minute.toFloat() / 10 + 0.05) * 10).toInt()
        .let { rounded ->
            if (rounded == 60) {
                if (this.hour == 23) {
                    hour = 0
                } else {
                    hour += 1
                }
                0
            } else {
                rounded
            }
        }
    return LocalTime.of(hour, minutes)
}
