package app.mealplan2

import app.mealplan3.DayMealPlanState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

// Passes on every state of the upstream flow except InitialState
class FilteredFlow(val flow: SharedFlow<DayMealPlanState>) : Flow<DayMealPlanState> {

    /**
     * Wraps the downstream collector and drops initial states before they reach it.
     */
    class FilteredFlowCollector(collector: FlowCollector<DayMealPlanState>) : FlowCollector<DayMealPlanState> {
        private val downstream = collector

        override suspend fun emit(value: DayMealPlanState) {
            if (value !is DayMealPlanState.InitialState) {
                downstream.emit(value)
            }
        }
    }

    /**
     * Collection runs until the upstream shared flow is cancelled, since a shared flow never
     * completes by itself.
     */
    override suspend fun collect(collector: FlowCollector<DayMealPlanState>) {
        flow.collect(FilteredFlowCollector(collector))
    }

}
