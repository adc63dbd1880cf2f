/*
 * Draws the onboarding sheet from the dialog's view model: a drag handle, the current plan step
 * with its buttons, title and progress, and a stub screen when a feature stub is set. It reads two
 * state flows and draws nothing until the main state is non-null. Every user callback is forwarded
 * to the view model, except meal-time taps, which go through DialogResultHandler with the
 * fragment.
 */
package com.veltelio.uniwell.presentation.fasting.onboard.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.fasting.label.TimePickerType
import app.fasting.ui.renderPlanStep
import app.fasting.ui2.FeatureStubScreen
import fasting.onboard.DialogResultHandler
import theme.LocalAppColors

@Composable
fun OnboardContent(fragment: FastingOnboardDialog) {
    // Both flows are collected as Compose state, so any new value recomposes the sheet.
    val s by fragment.viewModel.uiState.collectAsState()
    val reminders by fragment.viewModel.reminders.collectAsState()

    // The nested-scroll interop connection passes Compose scroll deltas to the View-based bottom
    // sheet as nested scrolling.
    s?.let { st ->
        Column(modifier = Modifier.fillMaxWidth().nestedScroll(rememberNestedScrollInteropConnection())) {
            Box(modifier = Modifier.fillMaxWidth().height(24.dp).verticalScroll(rememberScrollState())) {
                // Drag handle of the bottom sheet
                Spacer(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(48.dp, 4.dp)
                        .background(LocalAppColors.current.fill.secondary, RoundedCornerShape(9))
                )
            }

            val titleRes = st.title
            // A null title resource becomes an empty string, so renderPlanStep always gets text.
            // Whether the title is shown is passed separately, from showToolbar.
            val title = if (titleRes != null) stringResource(titleRes) else ""

            // The step's events go to the view model; a meal time tap opens the time picker at that time.
            val viewModel = fragment.viewModel
            // Showing the best-fit plan, selecting a primary plan and tapping its circle all call
            // onPrimaryPlanSelected with the plan id, so just displaying the best fit already
            // selects it. Moving a plan, changing the time and slider changes are ignored here.
            // isLoading comes from the view model's isSaving, not from the collected state.
            renderPlanStep(
                step = st.step,
                buttonsState = st.bottomButtonsState,
                showTitle = st.showToolbar,
                showProgress = st.showProgress,
                title = title,
                progress = st.progress,
                progressLabel = st.progressLabel,
                isLoading = viewModel.isSaving,
                onFeatureStubClick = { stub -> viewModel.onFeatureStubClick(stub) },
                onPrimaryBestFitPlanShown = { plan -> viewModel.onPrimaryPlanSelected(plan.planId) },
                onPrimaryPlanSelected = { plan -> viewModel.onPrimaryPlanSelected(plan.planId) },
                onPrimaryPlanCircleClicked = { plan -> viewModel.onPrimaryPlanSelected(plan.planId) },
                onPrimaryPlanMoved = { },
                onPlanSelected = { planId -> viewModel.onPlanSelected(planId) },
                onChangeTime = { },
                onTimeChangedFromSlider = { },
                onFirstMealClick = { time -> DialogResultHandler(fragment, 0)(TimePickerType.FirstMeal, time) },
                onLastMealClick = { time -> DialogResultHandler(fragment, 0)(TimePickerType.LastMeal, time) },
                onPrimaryAction = { viewModel.onPrimaryAction() },
                onSecondaryAction = { viewModel.onSecondaryAction() },
                onBackClick = { viewModel.onBackPressed() },
            )
        }

        // The stub screen is drawn below the plan step only while a feature stub is open; closing
        // it clears the stub.
        val featureStub = reminders
        // reminders is copied into a local because a delegated property can't be smart-cast. The
        // stub reuses the plan step's title, progress flag and progress label.
        if (featureStub != null) {
            val stubTitleRes = st.title
            val stubTitle = if (stubTitleRes != null) stringResource(stubTitleRes) else ""

            FeatureStubScreen(
                featureStub = featureStub,
                title = stubTitle,
                isExpanded = st.showProgress,
                subtitle = st.progressLabel,
                onFeatureStubShown = { stub -> fragment.viewModel.onFeatureStubShown(stub) },
                onBack = { fragment.viewModel.onFeatureStubClosed() },
            )
        }
    }
}
