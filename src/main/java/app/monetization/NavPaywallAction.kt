/*
 * Navigation directions from the monetization fragment to the paywall, always carrying isSignUp
 * set to true.
 */
package app.monetization

import com.veltelio.uniwell.R
import android.os.Bundle
import androidx.navigation.NavDirections

class NavPaywallAction : NavDirections {
    override val actionId: Int = R.id.action_monetizationFragment_to_nav_paywall

    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isSignUp", true)
        }

    /**
     * Every instance carries the same data, so any two instances are equal, and hashCode returns a
     * constant to match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavPaywallAction) return false
        return true
    }

    override fun hashCode(): Int = true.hashCode()

    override fun toString(): String = "ActionMonetizationFragmentToNavPaywall(isSignUp=true)"
}
