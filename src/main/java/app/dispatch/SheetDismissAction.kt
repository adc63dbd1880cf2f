package app.dispatch

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SheetDismissAction(
    val scope: CoroutineScope,
    val owner: GlassClickHandler,
    val sheetState: SheetState,
    val feedbackTextState: MutableState<String>,
) : () -> Unit {
    /**
     * Returns at once; the dismiss work runs in a coroutine on scope, so it is skipped if scope is
     * already cancelled.
     */
    override fun invoke() {
        scope.launch(
            block = dispatcherFn(owner, sheetState, feedbackTextState),
        )
    }
}
