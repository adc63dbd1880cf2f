/*
 * Holds every argument of one slider call and replays that call when invoked with a Composer, so
 * the slider can be redrawn later with the same values.
 */
package app.fasting.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

public class SliderContentLambda(
    private val modifier: Modifier,
    private val startTime: TimeValue,
    private val windowSize: TimeValue,
    private val trackColor: Color,
    private val trackWidth: Float,
    private val sliderParams: FastingEatingTimeSliderParams,
    private val dialParams: FastingEatingTimeDialParams,
    private val enabled: Boolean,
    private val showLabels: Boolean,
    private val onValueChange: Function1<TimeValue, Unit>,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    // Restarts the slider with the captured arguments on recomposition
    override fun invoke(composer: Composer?, changed: Int) {
        // The incoming changed value is ignored. Instead, the captured flags get their lowest bit
        // set and go through updateChangedFlags before being passed on.
        val resolvedChanged = updateChangedFlags(changedFlags or 0b1)
        FastingEatingTimeSliderKt.FastingEatingTimeSlider(
            modifier, startTime, windowSize, trackColor, trackWidth, sliderParams, dialParams,
            enabled, showLabels, onValueChange, composer, resolvedChanged
        )
    }
}
