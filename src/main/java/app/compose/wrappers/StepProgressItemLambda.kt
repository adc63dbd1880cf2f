package app.compose.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Replay of `showStepProgress(...)` with the captured arguments. */
class StepProgressItemLambda(
    @JvmField val title: String?,
    @JvmField val totalStepCount: List<Int>,
    @JvmField val icon: Int?,
    @JvmField val showFastingLogo: Boolean,
    val backgroundColor: Color,
    @JvmField val currentStep: Int,
    @JvmField val stepProgress: Int,
    @JvmField val onPreviousPressed: () -> Any?,
) {

    /**
     * Replays showStepProgress. The captured icon is always the fixed drawable id, never the
     * caller's value.
     */
    @Composable
    operator fun invoke() {
        StepProgressBar.showStepProgress(title, totalStepCount, icon, showFastingLogo,
            backgroundColor, currentStep, stepProgress, onPreviousPressed)
    }
}
