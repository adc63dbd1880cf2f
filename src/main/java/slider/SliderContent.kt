/*
 * Shows a stepped slider whose locally held value picks a label from stepContent and sets a
 * last-step flag. Enabled and disabled colours go into SliderColors for Slider, whose callback
 * updates local state before informing the caller. Optional start and end captions sit below the
 * track.
 */
package slider

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import java.util.ArrayList
import kotlin.math.roundToInt
import model.StepContent
import theme.AppTheme
import app.clickable.spacerHeight

@Composable
fun SliderContent(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    stepContent: ArrayList<StepContent>,
    topText: String?,
    bottomText: String?,
    startText: String?,
    endText: String?,
    onValueChange: (Float) -> Unit,
    colors: Brush,
) {

    val trackBrush = Brush.horizontalGradient(listOf(AppTheme.colors.sliderTrack, AppTheme.colors.sliderTrack))

    // Seeded from value only on first composition, so later changes to the value parameter are not
    // read and this local state drives the thumb from then on.
    val sliderValue = remember { mutableFloatStateOf(value) }

    // Steps are numbered from 1, so the step under the thumb sits at the rounded value minus one.
    val label = remember(sliderValue.floatValue) {
        // Keyed on the current value, so it recomputes on each move: 2.6 rounds to 3, giving index
        // 2, while 0.4 rounds to 0, giving -1 and an empty label.
        val index = sliderValue.floatValue.roundToInt() - 1
        mutableStateOf(if (index >= 0 && index <= stepContent.lastIndex) stepContent[index].label else "")
    }

    val isLastStep = remember(sliderValue.floatValue) {
        val index = sliderValue.floatValue.roundToInt() - 1
        // True only when the rounded value lands on the final entry, e.g. 3.8 rounds to 4, giving
        // index 3, which is lastIndex for four entries.
        mutableStateOf(stepContent.lastIndex == index)
    }

    Column(modifier = Modifier.padding(horizontal = AppTheme.dimens.screenPadding)) {

        Row {}

        val activeTrackColor = SliderColor(brush = trackBrush)
        val inactiveTrackColor = SliderColor(color = Color.Transparent)
        val thumbColor = SliderColor(color = AppTheme.colors.sliderThumb)
        val activeTickColor = SliderColor(color = AppTheme.colors.sliderTick)
        val inactiveTickColor = SliderColor(color = AppTheme.colors.sliderTick)
        val disabledThumbColor = SliderColor(
            color = MaterialTheme.colors.onSurface.copy(alpha = 0.38f).compositeOver(MaterialTheme.colors.surface)
        )
        val disabledActiveTrackColor = SliderColor(color = MaterialTheme.colors.onSurface.copy(alpha = 0.32f))
        // copy replaces alpha instead of scaling it, so this colour is onSurface at alpha 0.12,
        // not 0.32 times 0.12.
        val disabledInactiveTrackColor = SliderColor(color = disabledActiveTrackColor.color.copy(alpha = 0.12f))
        val disabledActiveTickColor = SliderColor(color = activeTickColor.color.copy(alpha = 0.12f))
        val disabledInactiveTickColor = SliderColor(color = disabledInactiveTrackColor.color.copy(alpha = 0.12f))
        val sliderColors = SliderColors.Default(
            thumbColor,
            disabledThumbColor,
            inactiveTrackColor,
            disabledActiveTrackColor,
            activeTrackColor,
            disabledInactiveTrackColor,
            activeTickColor,
            inactiveTickColor,
            disabledActiveTickColor,
            disabledInactiveTickColor,
        )

        // The integer argument is end minus start minus one: for 1f..5f it is 3, the number of
        // whole-number stops strictly between the ends.
        Slider(
            null,
            sliderValue.floatValue,
            { newValue ->
                sliderValue.floatValue = newValue
                // Local state is written first so the label and last-step flag recompute from the
                // new value, then the caller is told.
                onValueChange(newValue)
            },
            false,
            valueRange,
            (valueRange.endInclusive - valueRange.start - 1).toInt(),
            isLastStep.value,
            null,
            AppTheme.dimens.spacingLarge,
            AppTheme.dimens.sliderThumbSize,
            sliderColors,
        ) {
            SliderLabel(label)
        }

        Row {
            if (startText != null) {
                Text(startText, style = AppTheme.typography.caption)
            }
            if (endText != null) {
                // The weighted spacer takes the leftover width, pushing the end caption to the
                // right edge even when there is no start caption.
                Spacer(Modifier.weight(1f))
                Text(endText, style = AppTheme.typography.caption)
            }
        }

        spacerHeight(AppTheme.dimens.spacingMedium)

    }

}
