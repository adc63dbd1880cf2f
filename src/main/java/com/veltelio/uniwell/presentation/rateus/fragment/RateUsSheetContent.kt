/*
 * Renders the bottom-sheet dialog's rate-us content, cross-fading between the dialog's review form
 * and its top bar as the view model's state switches between Feedback and Rating.
 */
package com.veltelio.uniwell.presentation.rateus.fragment

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import states.RateUsState

@Composable
internal fun RateUsSheetContent(
    dialog: RateUsBottomSheetDialog,
) {
    val state = dialog.viewModel.state.collectAsState()
    val isViewModelActive = dialog.viewModel.isActive.collectAsStateWithLifecycle()

    // Each new state value fades the old content out while the new one fades in.
    AnimatedContent(
        targetState = state.value,
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "",
    ) { targetState ->
        when (targetState) {
            is RateUsState.Feedback -> {
                dialog.renderReviewForm(
                    isViewModelActive.value,
                    dialog.viewModel,
                    {
                        // A send starts only when isActive is not true, so null or false allows it
                        // and true blocks repeated taps while it stays true.
                        if (isViewModelActive.value != true) {
                            dialog.viewModel.sendFeedback()
                        }
                    },
                )
            }

            is RateUsState.Rating -> {
                dialog.renderTopBar()
            }
        }
    }
}
