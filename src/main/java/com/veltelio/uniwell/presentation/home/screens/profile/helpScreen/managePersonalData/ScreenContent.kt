/*
 * Draws the download screen for ManagePersonalDataFragment and overlays a fading placeholder while
 * the view model's showLoader flag is true. Download clicks go to the view model, and back clicks
 * go to the fragment's onBackRequested.
 */
package com.veltelio.uniwell.presentation.home.screens.profile.helpScreen.managePersonalData

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.download.DownloadScreen
import app.compose.components.PlaceholderContent

@Composable
internal fun ManagePersonalDataFragment.ScreenContent() {
    val state by viewModel.state.collectAsState()
    DownloadScreen(
        onDownloadClick = viewModel::onDownloadClick,
        onBackClick = ::onBackRequested
    )
    // Emitted after DownloadScreen, so it is drawn over that screen while visible.
    AnimatedVisibility(
        visible = state.showLoader,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        PlaceholderContent()
    }
    // Swallows back presses while the loader is shown
    BackHandler(enabled = state.showLoader) {}
}
