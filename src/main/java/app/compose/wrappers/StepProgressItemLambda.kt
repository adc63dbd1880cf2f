package app.compose.wrappers

import app.recipe.compose.DeferredAction
import androidx.compose.runtime.Composer
import recompose.ChangedFlags

/** Synthesized lambda for `showStepProgress(...)` — calls the `showStepProgress*`. */
class StepProgressItemLambda(
    @JvmField val title: String?,
    @JvmField val totalStepCount: List<Int>,
    @JvmField val icon: Int?,
    @JvmField val showFastingLogo: Boolean,
    @JvmField val backgroundColor: Long,
    @JvmField val currentStep: Int,
    @JvmField val stepProgress: Int,
    @JvmField val onPreviousPressed: DeferredAction,
    @JvmField val changed: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Replays showStepProgress on recomposition. The captured icon is always the fixed drawable
     * id, never the caller's value.
     */
    override operator fun invoke(composer: Composer, changedFlags: Int) {
        // Bit 1 is forced into the changed flags so the callee treats this call as a forced
        // recomposition.
        StepProgressBar.showStepProgress(title, totalStepCount, icon, showFastingLogo,
            backgroundColor, currentStep, stepProgress, onPreviousPressed, composer,
            ChangedFlags.updateChangedFlags(changed or 1))
    }
}
