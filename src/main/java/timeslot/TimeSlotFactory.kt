/*
 * Wraps a LocalTime as a ChangePlanTimeContentState.Time, with context-formatted text shown and
 * the original time kept as payload.
 */
package timeslot

import android.content.Context
import app.base.UiText
import app.ui2.formatTime
import fasting.changeplantime.ChangePlanTimeContentState
import java.time.LocalTime

fun LocalTime.createTimeSlot(
    context: Context,
): ChangePlanTimeContentState.Time = ChangePlanTimeContentState.Time(
    representation = UiText.Simple(formatTime(context)),
    payload = this
)
