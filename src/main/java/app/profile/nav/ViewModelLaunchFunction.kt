/*
 * Wraps a settings view model as a no-argument callback that starts its logout work in
 * viewModelScope, which is cancelled when the view model is cleared.
 */
package app.profile.nav

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import profile.viewmodel.logoutCoroutine
import profile.viewmodel.SettingsViewModel

class ViewModelLaunchFunction(private val receiver: SettingsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.viewModelScope.launch { receiver.logoutCoroutine() }
    }
}
