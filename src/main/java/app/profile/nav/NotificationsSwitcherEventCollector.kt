/*
 * Shows an error result on the switcher screen. A null result does nothing. A result with a cause
 * gets a retry snackbar bound to that cause, and any other result gets a plain snackbar whose
 * duration comes from its status.
 */
package app.profile.nav

import app.error2.ErrorResult
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSwitcherSetupFragment

class NotificationsSwitcherEventCollector(private val fragment: NotificationsSwitcherSetupFragment) : suspend (ErrorResult?) -> Unit {
    override suspend fun invoke(it: ErrorResult?) {
        it?.let {
            val action = it.cause
            if (action != null) {
                fragment.showRetrySnackbar(it.message, action)
            } else {
                fragment.showSnackbarMessage(
                    message = it.message,
                    duration = it.status
                )
            }
        }
    }
}
