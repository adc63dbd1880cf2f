package app.compose.wrappers

import app.recipe.compose.DeferredAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import recompose.ChangedFlags

/** Synthesized lambda for `showStepProgressWithContent(...)` — calls the `showStepProgress*`. */
class StepProgressScreenLambda(
    @JvmField val title: String?,
    @JvmField val totalStepCount: List<Int>,
    @JvmField val showProgress: Boolean,
    @JvmField val showFastingLogo: Boolean,
    @JvmField val useStrokeColor: Boolean,
    @JvmField val currentStep: Int,
    @JvmField val stepProgress: Int,
    @JvmField val onPreviousPressed: DeferredAction,
    @JvmField val showBottomContent: Boolean,
    @JvmField val content: ComposableLambda,
    @JvmField val bottomContent: ComposableLambda,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Re-runs the whole screen composable when its restart scope is invalidated; every argument is
     * replayed from the values captured at the previous composition.
     */
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 1 is forced into the first flag word so the callee sees a forced recomposition; the
        // second word is passed through only with its bits updated.
        StepProgressBar.showStepProgressWithContent(title, totalStepCount, showProgress,
            showFastingLogo, useStrokeColor, currentStep, stepProgress, onPreviousPressed, showBottomContent,
            content, bottomContent, composer, ChangedFlags.updateChangedFlags(changed or 1),
            ChangedFlags.updateChangedFlags(changed1))
    }
}
