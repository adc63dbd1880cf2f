package app.fasting.slider

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.datetime.LocalTime

/** The handle of the eating-time slider: its size and colours. */
class FastingEatingTimeSliderParams(
    val maxWidth: Dp,
    val maxWidthDiff: Dp,
    val maxHandleHeight: Dp,
    val handleRadius: Dp,
    val handleThickness: Dp,
    val handleOutterColor: Color,
    val handleOutterAlpha: Float,
    val handleInnerColor: Color,
)

/** The slider's day track: its main colour. */
class FastingEatingTimeDialParams(val mainColor: Color)

/**
 * The day (00:00 to 24:00) as a track with the eating window on it: the window starts at [startTime] and lasts the
 * day less the fast's [duration]. While the time option is shown, dragging moves the window in steps of a quarter
 * hour and reports its new start.
 */
@Composable
fun FastingEatingTimeSlider(
    modifier: Modifier,
    startTime: LocalTime,
    duration: LocalTime,
    eatingWindowWarningBackgroundColor: Color,
    eatingWindowBoundRadius: Dp,
    params: FastingEatingTimeSliderParams,
    dialParams: FastingEatingTimeDialParams,
    isSelectedTimeOptionVisible: Boolean,
    hasExpanded: Boolean,
    onChanged: (LocalTime) -> Unit,
) {
    val dayMinutes = 24 * 60
    val eatingMinutes = dayMinutes - (duration.hour * 60 + duration.minute)
    var startMinutes by remember(startTime) { mutableFloatStateOf((startTime.hour * 60 + startTime.minute).toFloat()) }
    Canvas(
        modifier = modifier
            .height(params.maxWidth)
            .pointerInput(isSelectedTimeOptionVisible, startTime, onChanged) {
                if (!isSelectedTimeOptionVisible) return@pointerInput
                detectHorizontalDragGestures(onDragEnd = {
                    val quarters = Math.round(startMinutes / 15f) * 15 % dayMinutes
                    onChanged(LocalTime(quarters / 60, quarters % 60))
                }) { _, dragAmount ->
                    startMinutes = (startMinutes + dragAmount / size.width * dayMinutes + dayMinutes) % dayMinutes
                }
            },
    ) {
        val trackHeight = params.maxHandleHeight.toPx() * 2
        val top = (size.height - trackHeight) / 2
        drawRoundRect(dialParams.mainColor.copy(alpha = 0.2f), Offset(0f, top), Size(size.width, trackHeight), CornerRadius(trackHeight / 2))
        // The window may run past midnight: then it is drawn in two pieces.
        val start = startMinutes / dayMinutes * size.width
        val length = eatingMinutes.toFloat() / dayMinutes * size.width
        val windowColor = if (hasExpanded) dialParams.mainColor else eatingWindowWarningBackgroundColor
        val radius = CornerRadius(minOf(eatingWindowBoundRadius.toPx(), trackHeight / 2))
        drawRoundRect(windowColor, Offset(start, top), Size(minOf(length, size.width - start), trackHeight), radius)
        if (start + length > size.width) drawRoundRect(windowColor, Offset(0f, top), Size(start + length - size.width, trackHeight), radius)
        val handle = params.handleThickness.toPx() * 4
        drawCircle(params.handleOutterColor.copy(alpha = params.handleOutterAlpha), handle * 2, Offset(start, size.height / 2))
        drawCircle(params.handleInnerColor, handle, Offset(start, size.height / 2))
    }
}
