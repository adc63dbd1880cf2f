/*
 * Maps an optional error to snackbars on the notifications setup fragment. Null dismisses the
 * current snackbar. An error with a cause gets a retry snackbar, and one without a cause gets a
 * plain message with its status.
 */
package app.profile.nav

import app.error2.ErrorResult
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSetupFragment

class NotificationsSnackbarObserver(private val fragment: NotificationsSetupFragment) :
    suspend (ErrorResult?) -> Unit {
    override suspend fun invoke(value: ErrorResult?) {
        when (value) {
            null -> fragment.snackbar?.dismiss()
            else -> {
                val message = value.message
                if (value.cause != null) fragment.showRetrySnackbar(message, value.cause)
                else fragment.showSnackbarMessage(message, value.status)
            }
        }
    }
}
