/*
 * Renders the fasting screen in Compose from the fragment's view model, recomposing whenever the
 * screen state, the dialog flow or the access flag changes. Denied access leads once to the
 * paywall. Granted access draws the screen and dialog through the fragment and starts an effect
 * that emits screen events.
 */
package com.veltelio.uniwell.presentation.home.screens.fasting.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import app.di.fasting.LockedContentAction
import com.veltelio.uniwell.presentation.paywall.models.LockedContent
import fastingviewmodel.FastingViewModel

class FastingScreenContent(
   val fragment: FastingFragment,
) {

   @Composable
   operator fun invoke() {
      val screenState = fragment.viewModel.state.collectAsState()
      // The dialog state starts as null and stays null until finishFlow first emits.
      val startEndFastingTimeDialogState = fragment.viewModel.finishFlow.collectAsState(null)
      val showLockedScreen = fragment.viewModel.errorStateFlow.collectAsState().value

      // Nothing is shown until the access state is known; true shows the screen, false opens the paywall
      showLockedScreen?.let { shouldShow ->
         if (!shouldShow) {
            LaunchedEffect(Unit) { fragment.navigateTo(LockedContentAction(LockedContent.Fasting), null) }
         } else {
            fragment.renderScreen(screenState.value)
            fragment.renderDialog(
               startEndFastingTimeDialogState.value,
               FastingEventReference(
                  1,
                  fragment.viewModel,
                  FastingViewModel::class.java,
                  "onEvent",
                  "onEvent(Lfasting/FastingScreenEvent;)V",
                  0,
               ),
            )
            // Keyed on Unit, so the emitter starts once while this branch is composed. It receives
            // the State holder rather than its value, so it can read later states.
            LaunchedEffect(Unit) { FastingEventEmitter(screenState, fragment).invoke(this) }
         }
      }
   }
}
