/*
 * Hosts the rate-us flow as a Compose screen inside a fragment, and the view model's state picks
 * either a feedback form or a closing screen. The form keeps its draft text in the view model.
 * Sending is allowed only for non-blank text of at most 1024 characters. The send runs a
 * SendFeedbackCoroutine in the view model's scope, built from the view model and the navigation
 * source. On the closing screen, back returns to the form by writing to the state, while Done pops
 * the navigation back stack.
 */
package com.veltelio.uniwell.presentation.rateus.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.dialog.BaseFragment
import com.veltelio.uniwell.R
import app.ui.components2.BackHeader
import app.ui.components2.EmptyStateText
import app.ui.components2.PrimaryButtonComponent.PrimaryButton
import app.ui.components2.UserReviewField
import androidx.lifecycle.viewModelScope
import rateus.SendFeedbackCoroutine
import kotlinx.coroutines.launch
import app.rateus.ui.RateUsFragmentArgs
import states.RateUsState
import theme.AppTheme
import rateus.RateUsViewModel

class RateUsFragment: BaseFragment() {

    /**
     * Only the source value of these arguments is used, and it is passed to the feedback send.
     */
    internal val navArgs: RateUsFragmentArgs by navArgs()
    val viewModel: RateUsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.state.collectAsState()
                val isViewModelActive by viewModel.source.collectAsStateWithLifecycle()
                // Feedback shows the editable form and Rating shows the Done screen. Back on the
                // form pops the navigation stack, so it leaves the flow rather than changing
                // state.
                when (state) {
                    is RateUsState.Feedback -> SheetContent(
                        isViewModelActive = isViewModelActive,
                        onBackClick = { findNavController().popBackStack() },
                        onButtonClick = { viewModel.viewModelScope.launch { SendFeedbackCoroutine(viewModel, navArgs.source)() } },
                    )
                    is RateUsState.Rating -> BottomActions()
                }
            }
        }
    }

    @Composable
    fun SheetContent(
        isViewModelActive: Boolean?,
        onBackClick: () -> Unit,
        onButtonClick: () -> Unit
    ) {
        val imeBottom = WindowInsets.ime.getBottom(LocalDensity.current)
        // Both insets are in pixels. For example, 900 px of keyboard over a 120 px navigation bar
        // gives 780 px, which is converted to dp below. With the keyboard closed, the negative
        // difference is clamped to zero.
        val navigationBarsBottom = WindowInsets.navigationBars.getBottom(LocalDensity.current)
        // Keyboard height above the navigation bar, which the button already pads for
        val buttonBottomPadding = with(LocalDensity.current) {
            (imeBottom - navigationBarsBottom).coerceAtLeast(0).toDp()
        }
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        Column(
            modifier = Modifier.fillMaxSize().background(AppTheme.colors.backgrounds.primary)
        ) {
            BackHeader(onBackClick = onBackClick)

            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(scrollState)
            ) {
                // The field reads the current text from the view model and writes each edit
                // straight into reportTextState, so the draft lives in the view model, not in this
                // composable.
                UserReviewField(
                    userReview = viewModel.getReportText(),
                    userReviewChange = { viewModel.reportTextState.value = it },
                    keyboardOptions = null
                )
                Spacer(modifier = Modifier.weight(1f))
                // An empty or whitespace-only draft disables the button, and so does one of 1025
                // characters.
                PrimaryButton(
                    modifier = Modifier.navigationBarsPadding(),
                    buttonTitle = stringResource(R.string.send_feedback_button),
                    weight = buttonBottomPadding,
                    enabled = viewModel.getReportText().isNotBlank() && viewModel.getReportText().length <= 1024,
                    onButtonClick = onButtonClick::invoke
                )
            }
        }
        // Keyed on the keyboard inset, so each time the keyboard opens, closes or resizes, the
        // column animates to its maximum scroll offset, keeping the button reachable.
        LaunchedEffect(imeBottom) {
            coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
        }
    }

    @Composable
    fun BottomActions() {
        Column(
            modifier = Modifier.fillMaxSize().background(AppTheme.colors.backgrounds.primary)
        ) {
            // Back here writes Feedback(false) directly into the view model's state instead of
            // navigating.
            BackHeader(
                onBackClick = { viewModel._state.value = RateUsState.Feedback(false) },
            )
            Spacer(modifier = Modifier.weight(1f))

            EmptyStateText()
            Spacer(modifier = Modifier.weight(1f))

            // No keyboard appears on this screen, so the button gets no extra bottom spacing.
            PrimaryButton(
                modifier = Modifier.navigationBarsPadding(),
                buttonTitle = stringResource(R.string.done_button),
                weight = 0.dp,
                onButtonClick = { findNavController().popBackStack() }
            )
        }
    }
}
