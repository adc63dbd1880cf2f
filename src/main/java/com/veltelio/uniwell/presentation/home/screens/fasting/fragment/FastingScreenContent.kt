package com.veltelio.uniwell.presentation.home.screens.fasting.fragment

import androidx.compose.runtime.Composer
import com.veltelio.uniwell.presentation.paywall.models.LockedContent
import flowstate.FlowStateCollector
import kotlin.jvm.functions.Function2
import app.di.fasting.LockedContentAction
import uieffects.Effects

class FastingScreenContent(
   val fragment: FastingFragment,
) : Function2<Composer, Int, Unit> {

   override fun invoke(composer: Composer, changed: Int) {
      // Bit pattern 2 in the low bits means the argument is unchanged, so a skipping composer can
      // reuse the previous output and skip this group entirely.
      if ((changed and 0xb) == 2 && composer.skipping) {
         composer.skipToGroupEnd()
      } else {
         val screenState = FlowStateCollector.collectAsState(fragment.viewModel.state, composer)
         val startEndFastingTimeDialogState =
            FlowStateCollector.collectAsStateWithInitial(fragment.viewModel.finishFlow, null, composer)
         // A null value renders nothing and opens nothing.
         val showLockedScreen = FlowStateCollector.collectAsState(fragment.viewModel.errorStateFlow, composer).value

         // Nothing is shown until the access state is known; true shows the screen, false opens the paywall
         showLockedScreen?.let { shouldShow ->
            composer.startReplaceableGroup(852848899)
            if (!shouldShow) {
               fragment.navigateTo(LockedContentAction(LockedContent.Fasting), null)
            } else {
               fragment.renderScreen(screenState.value, composer, 64)
               fragment.renderDialog(
                  state = startEndFastingTimeDialogState.value,
                  eventCallback = fragment.viewModel::onEvent,
                  composer,
                  520
               )
               // Keyed on Unit, so the emitter launches once for as long as this branch stays
               // composed, not on every recomposition.
               Effects.launchEffect(
                  composer,
                  Unit,
                  FastingEventEmitter(screenState, fragment, null)
               )
            }
            composer.endReplaceableGroup()
         }
      }
   }
}
