/*
 * Toggles one reaction in the shared selection state. Clicking the selected reaction clears the
 * state and calls onReactionUnselected. Otherwise the reaction's title replaces any previous
 * selection and its value is reported.
 */
package app.reactions

import androidx.compose.runtime.MutableState
import fasting.result2.FastingResultReactionState

internal class ReactionToggleAction(
    private val state: FastingResultReactionState,
    private val selectedReactionId: MutableState<String?>,
    private val onReactionSelected: (Int) -> Unit,
    private val onReactionUnselected: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Selection is compared by title, while the callback receives the reaction's value.
        val isSelected = selectedReactionId.value == state.title
        if (isSelected) {
            selectedReactionId.value = null
            onReactionUnselected.invoke()
        } else {
            selectedReactionId.value = state.title
            onReactionSelected.invoke(
                state.value
            )
        }
    }
}
