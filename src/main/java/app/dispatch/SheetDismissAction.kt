/*
 * Turns sending feedback into a no-argument callback that launches a coroutine passing the sheet
 * state and feedback text to sendFeedbackCoroutine.
 */
package app.dispatch

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class SheetDismissAction(
    val scope: CoroutineScope,
    val owner: RateUsFeedbackDialog,
    val sheetState: SheetState,
    val feedbackTextState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        // Returns immediately; the send runs later inside scope.
        scope.launch(
            block = { owner.sendFeedbackCoroutine(sheetState, feedbackTextState) },
        )
    }
}
