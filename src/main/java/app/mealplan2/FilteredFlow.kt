/*
 * Wraps a shared flow of meal plan day states as a plain Flow. Each collect call subscribes to the
 * upstream SharedFlow through a FilteredFlowCollector, which only hands on values that are not
 * InitialState.
 */
package app.mealplan2

import app.mealplan3.PlanDayState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

// Passes on every state of the upstream flow except InitialState
class FilteredFlow(val flow: SharedFlow<PlanDayState>) : Flow<PlanDayState> {

    class FilteredFlowCollector(collector: FlowCollector<PlanDayState>) : FlowCollector<PlanDayState> {
        private val downstream = collector

        override suspend fun emit(value: PlanDayState) {
            // Other states reach the downstream collector in upstream order; because a SharedFlow
            // never completes, collection lasts until its coroutine is cancelled.
            if (value !is PlanDayState.InitialState) {
                downstream.emit(value)
            }
        }
    }

    override suspend fun collect(collector: FlowCollector<PlanDayState>) {
        flow.collect(FilteredFlowCollector(collector))
    }

}
