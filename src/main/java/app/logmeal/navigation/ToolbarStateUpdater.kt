/*
 * Suspend callback that writes its fixed isExtended value into the shared toolbar MutableState
 * each time it runs, without using the scope it receives.
 */
package app.logmeal.navigation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ToolbarStateUpdater(
    private val isExtended: Boolean,
    private val extendedToolbarState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        extendedToolbarState.value = isExtended
    }
}
