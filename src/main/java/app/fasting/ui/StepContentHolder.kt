/*
 * Binds one FastingStep and its callbacks to renderStep so the step can be drawn as an
 * argument-free composable. Unlike AnimatedStepContent, it adds no scrolling column or bottom
 * spacer.
 */
package app.fasting.ui

import androidx.compose.runtime.Composable
import app.fasting4.FastingStep

class StepContentHolder(
    val step: FastingStep,
    val onFeatureStubClick: (FeatureStubType) -> Unit,
    val onPrimaryPlanSelected: (LanneMex) -> Unit,
    val onPrimaryBestFitPlanShown: (LanneMex) -> Unit,
    val onPlanSelected: (LanneMex) -> Unit,
    val onPrimaryPlanMoved: (Int, ProtocolType?) -> Unit,
    val onPrimaryPlanCircleClicked: () -> Unit,
    val onTimeChangedFromSlider: (wasAm: Boolean, time: String, isCanceled: Boolean) -> Unit,
    val onFirstMealClick: () -> Unit,
    val onLastMealClick: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments follow the same order as the renderStep call in AnimatedStepContent.
        renderStep(step, onFeatureStubClick, onPrimaryPlanSelected, onPrimaryBestFitPlanShown,
            onPlanSelected, onPrimaryPlanMoved, onPrimaryPlanCircleClicked, onTimeChangedFromSlider,
            onFirstMealClick, onLastMealClick)
    }
}
