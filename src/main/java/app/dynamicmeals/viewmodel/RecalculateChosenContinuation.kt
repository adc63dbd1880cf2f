/*
 * Runs the meal plan recalculation and calls onChosen on both outcomes, before signalling
 * recalculateState on success or showing the network error on failure.
 */
package app.dynamicmeals.viewmodel

import app.util.emitUnit

class RecalculateChosenContinuation(
    private val viewModel: DynamicMealsViewModel,
    private val onChosen: () -> Unit
) {

    suspend operator fun invoke() {
        runCatching {
            viewModel.recalculateMealPlanUseCase.execute()
        }.onSuccess {
            onChosen()
            viewModel.recalculateState.emitUnit()
        }.onFailure {
            onChosen()
            viewModel.showNetworkError()
        }
    }
}
