/*
 * Turns a button tap into either a portion-count step on a RecipeViewModel or a diary shortcut,
 * chosen by kind. The receiver is cast to the type that kind expects, so pairing a kind with the
 * wrong receiver throws ClassCastException. The portion path logs analytics first and copies the
 * state with the new count. It starts SendPortionSizeCoroutine when the copy has a calculation id,
 * then hands the copy to updatePortionState.
 */
package app.recipe.ui

import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import app.analytics2.AlteTorMapper
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.home.screens.diary.fragment.DiaryFragment
import kotlinx.coroutines.launch
import recipe.viewmodel.RecipeViewModel
import recipe.viewmodel.SendPortionSizeCoroutine

// Kind 0 raises the recipe portion count by one; any other kind opens a diary destination.
class AdjustPortionAction(private val receiver: Any, private val kind: Int) : Function0<Unit> {
   override operator fun invoke() {
      when (this.kind) {
         0 -> {
            val viewModel: RecipeViewModel = this.receiver as RecipeViewModel;
            val params = mapOf(
               "value" to "Plus",
               "alteTor" to AlteTorMapper.map(viewModel.alteTor)
            );
            // Logged before any check, so a tap at the cap or with no state is still recorded.
            viewModel.analytics.logEvent(Event.PortionChanged, params);
            val state = viewModel.portionState;
            if (state != null) {
               val portions: Int = state.portions;
               // Upper bound: 99 becomes 100, and at 100 the tap changes nothing.
               if (portions < 100) {
                  val newPortions: Int = portions + 1;
                  val updated = state.copy(
                     isLoading = false,
                     portions = newPortions,
                     isPortionChanged = newPortions != viewModel.initialPortions
                  );
                  val calculationId: String? = updated.calculationId;
                  if (calculationId != null) {
                     viewModel.viewModelScope.launch(block = SendPortionSizeCoroutine(viewModel, calculationId, updated));
                  }
                  viewModel.updatePortionState(updated);
               }
            }
         }
         else -> {
            val fragment: DiaryFragment = this.receiver as DiaryFragment;
            fragment.analytics.logEvent(Event.DiaryShortcutPressed);
            fragment.navigateTo(ActionOnlyNavDirections(2131361907), null);
         }
      }
   }
}
