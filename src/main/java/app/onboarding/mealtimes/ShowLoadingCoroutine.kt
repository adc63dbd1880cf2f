/*
 * Suspending action that keeps a visibility flag in step with a modal sheet. Showing sets the flag
 * at once, while hiding first awaits the sheet's hide and only then clears the flag.
 */
package app.onboarding.mealtimes

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class ShowLoadingCoroutine(
    private val isVisible: Boolean,
    private val sheetState: SheetState,
    private val visibleState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isVisible) {
            visibleState.value = true
        } else {
            // Waits for the sheet to finish its transition before marking it hidden
            sheetState.hide()
            // If the coroutine is cancelled during hide(), this line is never reached and the flag
            // stays true.
            visibleState.value = false
        }
    }
}
