/*
 * Holds two small adapters for profile screens: one reacts to the push notifications setting being
 * turned on or off, and the other turns a view click into a no-argument callback.
 */
package app.profile.nav

import android.view.View
import app.ui2.showLongSnackbar
import app.base.UiText
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.home.screens.profile.fragments.ProfileFragment

class ProfileActionHandler(
    private val fragment: ProfileFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        with(fragment) {
            // A long snackbar with the push notifications info text appears only when the setting
            // is enabled, and disabling shows nothing.
            if (enabled) {
                requireView().showLongSnackbar(UiText.Resource(R.string.push_notifications_enabled_info))
            }
        }
    }
}

// Runs the listener for a clicked view; the view itself is not used.
class ViewClickAction(
    private val listener: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) {
        listener()
    }
}
