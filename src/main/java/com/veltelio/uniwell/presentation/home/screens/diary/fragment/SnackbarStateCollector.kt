/*
 * Chooses the snackbar reaction for one pair of error and offline-data flag: dismiss the current
 * snackbar when there is no error, show the retry snackbar when an error comes with offline data,
 * and do nothing otherwise.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.fragment

import androidx.compose.material3.SnackbarHostState
import app.diary.viewmodel.DiaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.LoadResult

suspend fun SnackbarStateCollector(
    dialogController: SnackbarHostState,
    fragment: DiaryFragment,
    diaryViewModel: DiaryViewModel,
    scope: CoroutineScope,
    pair: Pair<LoadResult?, Boolean>
) {
    val error = pair.first
    val hasOfflineData = pair.second

    // Example: (NoInternet, false) falls to the last branch and leaves any current snackbar in
    // place.
    when {
        error == null -> dialogController.currentSnackbarData?.dismiss()
        // Launching in scope lets this function return at once, so the debounced flow keeps
        // collecting while the snackbar waits for the user.
        hasOfflineData -> scope.launch {
            ConfirmDialogCollector(
                dialogController = dialogController,
                error = error,
                fragment = fragment,
                diaryViewModel = diaryViewModel
            )
        }

        else -> {}
    }
}
