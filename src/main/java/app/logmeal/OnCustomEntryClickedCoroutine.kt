/*
 * When invoked, signals the view model's customEntryChannel through emitUnit, chosen by matching
 * the current customEntryButtonState against OpenCustomEntry.
 */
package app.logmeal

import app.tracker.ui.CustomEntryButtonState
import app.util.emitUnit

class OnCustomEntryClickedCoroutine(private val viewModel: LogMealViewModel) {
    suspend operator fun invoke() =
        when (viewModel.customEntryButtonState.value) {
            CustomEntryButtonState.OpenCustomEntry ->
                viewModel.customEntryChannel.emitUnit()
        }
}
