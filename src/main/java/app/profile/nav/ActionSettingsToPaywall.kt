/*
 * Builds the navigation from settings to the paywall and always passes isSignUp as false. With no
 * properties, any two instances are equal and share one hash code.
 */
package app.profile.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

class ActionSettingsToPaywall : NavDirections {
    override val actionId = R.id.action_settings_fragment_to_paywall

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isSignUp", false)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionSettingsToPaywall) return false

        return true
    }

    override fun hashCode() = false.hashCode()
    override fun toString() = "ActionSettingsFragmentToPaywall(isSignUp=false)"
}
