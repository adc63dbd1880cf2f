/*
 * Sends a recipe status to contentUpdates, then stores it as the state's content.
 */
package app.fasting2

import fastingviewmodel.FastingViewModel

import kotlinx.coroutines.flow.update
import fasting.RecipeStatus

internal class ContentStateUpdateCoroutine(val viewModel: FastingViewModel) {
    suspend operator fun invoke(value: RecipeStatus) {
        viewModel.contentUpdates.emit(value)
        // Runs only after emit returns; update applies the copy atomically and retries if another
        // writer changes the state meanwhile.
        viewModel.mutableState.update {
            it.copy(content = value)
        }
    }
}
