/*
 * Semantics block for the slider: it marks the node disabled when the slider is off, and it
 * registers a set-progress action backed by SliderStepSnapper, built from the current value and
 * callbacks.
 */
package slider

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.setProgress

/**
 * 滑块语义配置
 * 定义滑块的无障碍语义行为
 */
class SliderSemantics(
    private val enabled: Boolean,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val onValueChangeFinished: (() -> Unit)?
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsConfig: SemanticsPropertyReceiver) {
        // The progress action below is still registered when disabled; disabled() only adds the
        // flag.
        if (!enabled) {
            semanticsConfig.disabled()
        }

        // Accessibility progress requests go through the same step snapping, value-change and
        // change-finished callbacks as the slider.
        semanticsConfig.setProgress(
            label = null,
            action = SliderStepSnapper(valueRange, steps, value, onValueChange, onValueChangeFinished)
        )
    }
}
