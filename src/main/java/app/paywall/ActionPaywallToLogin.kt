/*
 * Navigation request to the login screen carrying two flags, both false by default. Equality,
 * hashing and toString depend only on those two Booleans, so the class behaves as a value type.
 */
package app.paywall

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

class ActionPaywallToLogin(
    val isSignUp: Boolean = false,
    val isFastingQuizLogin: Boolean = false
) : NavDirections {
    val destinationId: Int = R.id.loginFragment
    /**
     * Returns the login destination id itself rather than an action id, so NavController navigates
     * straight to loginFragment with these arguments.
     */
    override val actionId: Int
        get() = destinationId

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putBoolean("isSignUp", isSignUp)
            bundle.putBoolean("isFastingQuizLogin", isFastingQuizLogin)
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionPaywallToLogin) return false
        return isSignUp == other.isSignUp && isFastingQuizLogin == other.isFastingQuizLogin
    }

    override fun hashCode(): Int {
        var result = isSignUp.hashCode()
        result = 31 * result + isFastingQuizLogin.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionPaywallToLogin(isSignUp=$isSignUp, isFastingQuizLogin=$isFastingQuizLogin)"
    }
}
