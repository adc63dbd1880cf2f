/*
 * Supplies the body for each fasting step as an object that fits wherever a composable lambda with
 * an AnimatedContentScope receiver and a FastingStep argument is expected, such as AnimatedContent
 * content. For every target step it calls renderStep with the stored callbacks unchanged, inside a
 * vertically scrolling column that fills the available space, and ends that column with a spacer
 * sized from a shared padding state.
 */
package app.fasting.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fasting4.FastingStep

class AnimatedStepContent(
    val onFeatureStubClick: (FeatureStubType) -> Unit,
    val onPrimaryPlanSelected: (LanneMex) -> Unit,
    val onPrimaryBestFitPlanShown: (LanneMex) -> Unit,
    val onPlanSelected: (LanneMex) -> Unit,
    val onPrimaryPlanMoved: (Int, ProtocolType?) -> Unit,
    val onPrimaryPlanCircleClicked: () -> Unit,
    val onTimeChangedFromSlider: (wasAm: Boolean, time: String, isCanceled: Boolean) -> Unit,
    val onFirstMealClick: () -> Unit,
    val onLastMealClick: () -> Unit,
    val paddingValues: State<Int>
) : @Composable AnimatedContentScope.(FastingStep) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, targetState: FastingStep) {
        // The spacer sits inside the scrolling column, so it scrolls with the step. paddingValues
        // is read through value during composition, so a change to it recomposes with a new
        // height; for example 56 gives 56 + 16 = 72dp.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            renderStep(targetState, onFeatureStubClick, onPrimaryPlanSelected,
                onPrimaryBestFitPlanShown,
                onPlanSelected,
                onPrimaryPlanMoved, onPrimaryPlanCircleClicked,onTimeChangedFromSlider,
                onFirstMealClick, onLastMealClick)
            // Keeps the end of the scrolled content clear of the bottom area.
            Spacer(modifier = Modifier.height(paddingValues.value.dp + 16.dp))
        }
    }
}
