/*
 * Turns an optional string-resource id into snackbar state on the notifications setup fragment.
 * Null dismisses the current snackbar. Any id shows an indefinite snackbar whose action calls
 * onSnackbarActionClicked2.
 */
package app.profile.nav

import app.base.UiText
import app.ui2.showIndefiniteSnackbarWithAction
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.NotificationsSetupFragment

class NotificationsMessageObserver(private val fragment: NotificationsSetupFragment) :
    suspend (Int?) -> Unit {
    override suspend fun invoke(value: Int?) {
        when (value) {
            null -> fragment.snackbar?.dismiss()
            else -> {
                // The snackbar is stored on the fragment so that a later null can dismiss it.
                fragment.snackbar = fragment.requireActivity().window.decorView
                    .showIndefiniteSnackbarWithAction(
                        UiText.Resource(value),
                        2132019096,
                        0,
                        action = fragment::onSnackbarActionClicked2
                    )
            }
        }
    }
}
