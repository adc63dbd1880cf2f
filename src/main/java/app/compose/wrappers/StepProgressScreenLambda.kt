package app.compose.wrappers

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

/** Replay of `showStepProgressWithContent(...)` with the captured arguments. */
class StepProgressScreenLambda(
    @JvmField val title: String?,
    @JvmField val totalStepCount: List<Int>,
    @JvmField val showProgress: Boolean,
    @JvmField val showFastingLogo: Boolean,
    @JvmField val useStrokeColor: Boolean,
    @JvmField val currentStep: Int,
    @JvmField val stepProgress: Int,
    @JvmField val onPreviousPressed: () -> Any?,
    @JvmField val showBottomContent: Boolean,
    @JvmField val content: @Composable (PaddingValues) -> Unit,
    @JvmField val bottomContent: @Composable () -> Unit,
) {

    /**
     * Re-runs the whole screen composable; every argument is replayed from the values captured at
     * the previous composition.
     */
    @Composable
    operator fun invoke() {
        StepProgressBar.showStepProgressWithContent(title, totalStepCount, showProgress,
            showFastingLogo, useStrokeColor, currentStep, stepProgress, onPreviousPressed, showBottomContent,
            content, bottomContent)
    }
}
