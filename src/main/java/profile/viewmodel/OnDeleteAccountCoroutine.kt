/*
 * Sets the deleting flag, deletes the account, clears the flag and then clears the session. On a
 * failure other than cancellation, it logs the error, clears the flag and sends
 * something_went_wrong to viewState collectors.
 */
package profile.viewmodel

import com.veltelio.uniwell.R
import java.util.concurrent.CancellationException
import app.extensions.logError

internal suspend fun DeleteAccountViewModel.onDeleteAccount() {
    deletingState.value = true
    runCatching {
        deleteAccountUseCase.execute()
        deletingState.value = false
        authManager.clearSession()
    }.onFailure {
        // Cancellation is passed on instead of being reported as a failure
        if (it is CancellationException) throw it
        it.logError()
        deletingState.value = false
        scope.send(R.string.something_went_wrong)
    }
}
