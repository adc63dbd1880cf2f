/*
 * Shows one error snackbar with a retry action for a failed load, replacing any snackbar already
 * shown, and refreshes the diary if the user taps the action.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.fragment

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.veltelio.uniwell.R
import app.diary.viewmodel.DiaryViewModel
import app.ui2.LoadResult

suspend fun ConfirmDialogCollector(
    dialogController: SnackbarHostState,
    error: LoadResult,
    fragment: DiaryFragment,
    diaryViewModel: DiaryViewModel
) {
    // Dismissing first makes the new message replace a visible snackbar instead of waiting behind
    // it.
    dialogController.currentSnackbarData?.dismiss()
    val message = when (error) {
        is LoadResult.Error -> fragment.getString(R.string.global_unknown_error_message)
        LoadResult.NoInternet -> fragment.getString(R.string.global_no_internet_error_message)
        LoadResult.Unknown -> fragment.getString(R.string.global_unknown_error_message)
    }
    // showSnackbar suspends until the snackbar is dismissed or its action tapped, holding the
    // calling coroutine that long.
    when (
        dialogController.showSnackbar(
            message = message,
            actionLabel = fragment.getString(R.string.global_retry)
        )
    ) {
        SnackbarResult.Dismissed -> {}
        SnackbarResult.ActionPerformed -> diaryViewModel.refreshDiary()
    }
}
