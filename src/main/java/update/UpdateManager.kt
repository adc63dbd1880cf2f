package update

import appupdate.UpdateState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Stand-in: in-app updates come from Google Play, which isn't available here, so no update is ever
 * downloaded and there is nothing to install.
 */
class UpdateManager {
    private val state = MutableStateFlow<UpdateState>(UpdateState.NoUpdate)
    val updateState: StateFlow<UpdateState> = state.asStateFlow()

    /** Installs a downloaded update; with nothing downloaded it does nothing. */
    fun completeUpdate() {
        if (state.value != UpdateState.Downloaded) return
        state.value = UpdateState.NoUpdate
    }
}
