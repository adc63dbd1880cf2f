/*
 * Composable that hands all eleven arguments straight to SliderTrack, renaming only the stroke,
 * size and padding ones, and adds no state, layout or logic.
 */
package app.fasting.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

@Composable
fun CircleSliderContent(
    sliderStrokeWidth: Float,
    sweepAngle: Float,
    sliderTrackSize: Float,
    sliderThumbSize: Float,
    sliderIconPadding: Float,
    sliderParams: FastingEatingTimeSliderParams,
    startIcon: Painter?,
    endIcon: Painter?,
    midIcon: Painter?,
    animateOnStart: Boolean,
    onSliderChange: (Float) -> Unit,
) {
    // A new slider option must be added both here and in this call, because every argument is
    // passed explicitly.
    SliderTrack(
        strokeWidth = sliderStrokeWidth,
        sweepAngle = sweepAngle,
        trackSize = sliderTrackSize,
        thumbSize = sliderThumbSize,
        iconPadding = sliderIconPadding,
        sliderParams = sliderParams,
        startIcon = startIcon,
        endIcon = endIcon,
        midIcon = midIcon,
        animateOnStart = animateOnStart,
        onSliderChange = onSliderChange,
    )
}
