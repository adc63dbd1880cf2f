/*
 * Asks the view model's swap use case for the state of a dish on a given day and stores it as the
 * UI state. A failure is only logged, and the UI state is left as it was.
 */
package app.swap

import app.usecases.mealplan.SwapDishUseCase
import logging.ErrorLogger

internal class LoadContinuation(
    private val viewModel: PreviewSwapDishViewModel,
    private val dishId: String,
    private val dayId: String,
) {
    suspend fun invoke() {
        runCatching {
            viewModel.swapDishUseCase.execute(
                SwapDishUseCase.SwapDishParams(dishId, dayId)
            )
        }.onSuccess { dishState ->
            viewModel.uiState.value = dishState
        }.onFailure { error ->
            ErrorLogger.log(error)
        }
    }
}
