/*
 * Shows exactly one of the fragment's two action text views, sets its label from a string
 * resource, and then enables or disables it from the button state. The exhaustive when returns the
 * view it left visible, so the enabled flag is only ever applied to the shown view, and the hidden
 * view keeps whatever enabled state it already had.
 */
package customentry

import androidx.core.view.isVisible
import app.customentry.ActionButtonType
import app.customentry.CustomEntryActionButton
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.trackers.fragments.CustomEntryFragment

internal class CustomEntryActionButtonObserver(
    private val fragment: CustomEntryFragment,
) {
    suspend fun emit(customEntryActionButton: CustomEntryActionButton) {
        val currentTextView =
            when (customEntryActionButton.buttonType) {
                ActionButtonType.Log -> {
                    with(fragment) {
                        binding.textViewSearch.isVisible = true
                        binding.textViewSearch.text = getString(R.string.custom_entry_search)
                        binding.textViewAdd.isVisible = false
                        binding.textViewSearch
                    }
                }
                ActionButtonType.UndoLog -> {
                    with(fragment) {
                        binding.textViewSearch.isVisible = false
                        binding.textViewAdd.isVisible = true
                        binding.textViewAdd.text = getString(R.string.custom_entry_add)
                        binding.textViewAdd
                    }
                }
            }
        // Applied after the branch so both button types share one enable rule; for example,
        // UndoLog with isButtonEnabled false leaves textViewAdd visible but disabled.
        currentTextView.isEnabled = customEntryActionButton.isButtonEnabled
    }
}
