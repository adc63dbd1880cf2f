/*
 * Renders the meal-times screen from the view model's UI state and renders nothing while that
 * state has no content. Each user action goes back to a view model method, except time changes,
 * which go to a ChangeTimeCallback built around the fragment.
 */
package com.veltelio.uniwell.presentation.onboarding.fragments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.callbacks5.ChangeTimeCallback
import app.onboarding.mealtimes.MealTimesScreen

@Composable
internal fun EatingScheduleContent(fragment: SetupEatingScheduleFragment) {
    // Inside with(fragment), viewModel resolves to the fragment's property and this is the
    // fragment, which ChangeTimeCallback receives.
    with(fragment) {
        // collectAsState recomposes this function on every new uiState emission.
        val uiState by viewModel.uiState.collectAsState()
        val eatingScheduleState = uiState.content
        // With null content the screen is skipped entirely and no error or loading state is shown.
        if (eatingScheduleState != null) {
            MealTimesScreen(
                mealTimes = eatingScheduleState.mealTimings,
                eatingGroups = eatingScheduleState.eatingGroups,
                currentEatingGroupId = eatingScheduleState.currentEatingGroupId,
                isEditable = eatingScheduleState.showEatingGroupsDialog,
                isReadOnly = eatingScheduleState.isOperationInProgress,
                isSaving = uiState.isLoading,
                errorMessage = uiState.error,
                onChangeTimeClick = ChangeTimeCallback(this, 2),
                onChangeMealsPerDayClick = viewModel::showEatingGroupSelectionDialog,
                onChangeEatingGroup = viewModel::changeEatingGroup,
                onDismissEatingGroupDialog = viewModel::dismissError,
                onConfirmClick = viewModel::onConfirmClicked,
            )
        }
    }
}
