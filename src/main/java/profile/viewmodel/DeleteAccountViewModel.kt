/*
 * Holds the delete-account screen state: a deleting flag exposed read-only as isDeleting, and a
 * channel of string resource ids read through viewState. onDeleteAccount launches the deletion
 * coroutine, which sets both.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.injection.presenter.DeleteAccountUseCase
import app.settings3.AppSettings
import app.util.createEventFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import profile.viewmodel.onDeleteAccount as runDeleteAccount

class DeleteAccountViewModel(
    val deleteAccountUseCase: DeleteAccountUseCase,
    val authManager: AppSettings
) : ViewModel() {
    val deletingState = MutableStateFlow(false)
    val isDeleting: StateFlow<Boolean> = deletingState.asStateFlow()

    val scope = createEventFlow<Int>()
    /**
     * receiveAsFlow gives each sent id to only one collector, so a message is not replayed to
     * later collectors.
     */
    val viewState = scope.receiveAsFlow()

    /** Runs the deletion (see OnDeleteAccountCoroutine.kt) in this ViewModel's scope. */
    fun onDeleteAccount() {
        viewModelScope.launch { runDeleteAccount() }
    }
}
