/*
 * Wraps a SharedFlow of CookingModeState so collectors never see CookingModeState.empty. Each
 * collect subscribes upstream through its own FilteringCollector, which forwards the other states
 * in order.
 */
package app.recipe.ui

import app.recipe.model.CookingModeState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

public class FilteredFlow(public val upstream: SharedFlow<CookingModeState>) : Flow<CookingModeState> {
   public override suspend fun collect(collector: FlowCollector<CookingModeState>) {
      this.upstream.collect(FilteringCollector(collector));
   }

   // Passes every state on except the empty one
   public class FilteringCollector(public val upstream: FlowCollector<CookingModeState>) : FlowCollector<CookingModeState> {
      public override suspend fun emit(value: CookingModeState) {
         // Compared with equals, so any state equal to empty is dropped, not just that one
         // instance.
         if (value != CookingModeState.empty) {
            this.upstream.emit(value);
         }
      }
   }
}
