/*
 * Lowers the portion count of a RecipeViewModel by one per call, with a lower bound. It logs a
 * Minus PortionChanged event and copies the state with the new count and a changed flag. It starts
 * SendPortionSizeCoroutine when the copy has a calculation id, then passes the copy to
 * updatePortionState.
 */
package app.recipe.ui

import androidx.lifecycle.viewModelScope
import app.analytics2.AlteTorMapper
import com.veltelio.uniwell.analytics.event.Event
import kotlinx.coroutines.launch
import recipe.viewmodel.RecipeViewModel
import recipe.viewmodel.SendPortionSizeCoroutine

internal class DecrementPortionAction(private val receiver: RecipeViewModel) : Function0<Unit> {
   override operator fun invoke() {
      val viewModel: RecipeViewModel = this.receiver;
      val params = mapOf(
         "value" to "Minus",
         "alteTor" to AlteTorMapper.map(viewModel.alteTor)
      );
      viewModel.analytics.logEvent(Event.PortionChanged, params);
      val state = viewModel.portionState;
      if (state != null) {
         val portions: Int = state.portions;
         // Floor of one: 2 becomes 1, and at 1 nothing changes, though the event above is already
         // logged.
         if (portions > 1) {
            val newPortions: Int = portions - 1;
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
}
