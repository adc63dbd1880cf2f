/*
 * Holds every value and callback that renderPlanStep needs for one plan step, so the whole call
 * can be handed around as a single composable with no arguments. Invoking it forwards each field
 * unchanged, in the order the constructor declares them, and adds no layout or state of its own.
 */
package app.fasting.ui

import androidx.compose.runtime.Composable
import app.fasting4.FastingScreenState.BottomButtonsState
import app.fasting4.FastingStep

class PlanStepContent(
    val step: FastingStep,
    val buttonsState: BottomButtonsState,
    val isPrimaryEnabled: Boolean,
    val isSecondaryEnabled: Boolean,
    val title: String,
    val progress: Float,
    val progressLabel: String,
    val isLoading: Boolean,
    val onFeatureStubClick: (FeatureStubType) -> Unit,
    val onPrimaryBestFitPlanShown: (LanneMex) -> Unit,
    val onPrimaryPlanSelected: (LanneMex) -> Unit,
    val onPrimaryPlanCircleClicked: () -> Unit,
    val onPrimaryPlanMoved: (Int, ProtocolType?) -> Unit,
    val onPlanSelected: (LanneMex) -> Unit,
    val onChangeTime: (wasAm: Boolean) -> Unit,
    val onTimeChangedFromSlider: (wasAm: Boolean, time: String, isCanceled: Boolean) -> Unit,
    val onFirstMealClick: () -> Unit,
    val onLastMealClick: () -> Unit,
    val onPrimaryAction: () -> Unit,
    val onSecondaryAction: () -> Unit,
    val onTertiaryAction: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are positional, so this list must follow renderPlanStep's parameter order. The
        // three LanneMex callbacks share one type, and the same holds for the three trailing
        // actions, so swapping two of either still compiles but sends events to the wrong handler.
        renderPlanStep(
            step,
            buttonsState,
            isPrimaryEnabled,
            isSecondaryEnabled,
            title,
            progress,
            progressLabel,
            isLoading,
            onFeatureStubClick,
            onPrimaryBestFitPlanShown,
            onPrimaryPlanSelected,
            onPrimaryPlanCircleClicked,
            onPrimaryPlanMoved,
            onPlanSelected,
            onChangeTime,
            onTimeChangedFromSlider,
            onFirstMealClick,
            onLastMealClick,
            onPrimaryAction,
            onSecondaryAction,
            onTertiaryAction
        )
    }
}
