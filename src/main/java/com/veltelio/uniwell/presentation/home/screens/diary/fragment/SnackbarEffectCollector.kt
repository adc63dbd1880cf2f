/*
 * Watches the dashboard state's error and offline-data flag through Compose snapshots and hands
 * each settled pair to SnackbarStateCollector. Collection runs in the receiver scope, while the
 * separate scope argument is passed on for launching snackbars.
 */
package com.veltelio.uniwell.presentation.home.screens.diary.fragment

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.snapshotFlow
import app.dashboard.cards.DashboardState
import app.diary.viewmodel.DiaryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CoroutineScope.SnackbarEffectCollector(
    viewModelEvents: DashboardState,
    dialogController: SnackbarHostState,
    scope: CoroutineScope,
    fragment: DiaryFragment,
    diaryViewModel: DiaryViewModel
) {
    // debounce passes on only a pair that stays unchanged for 300 ms, so an error that clears
    // within that time shows no snackbar.
    snapshotFlow { viewModelEvents.error to viewModelEvents.hasOfflineData }
        .debounce(timeoutMillis = 300L)
        .onEach { state ->
            SnackbarStateCollector(dialogController, fragment, diaryViewModel, scope, state)
        }
        .launchIn(this)
}
