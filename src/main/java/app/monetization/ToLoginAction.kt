/*
 * Navigation directions from the monetization fragment to the login activity, passing both flags
 * as Bundle booleans under their own names.
 */
package app.monetization

import com.veltelio.uniwell.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ToLoginAction(
    val isFastingQuizLogin: Boolean,
    val isSignUp: Boolean,
) : NavDirections {
    override val actionId: Int = R.id.action_monetizationFragment_to_loginActivity

    /**
     * Built fresh on each read, so changes made to one returned Bundle do not reach later reads.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putBoolean("isFastingQuizLogin", isFastingQuizLogin)
            putBoolean("isSignUp", isSignUp)
        }

    /**
     * Equality compares both flags, so two actions with the same flags are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToLoginAction) return false
        if (isFastingQuizLogin != other.isFastingQuizLogin) return false
        if (isSignUp != other.isSignUp) return false
        return true
    }

    override fun hashCode(): Int {
        var result = isFastingQuizLogin.hashCode()
        // Example: flags true and false give 31 * 1231 + 1237 = 39398.
        result = 31 * result + isSignUp.hashCode()
        return result
    }

    /**
     * Produces, for example, ActionMonetizationFragmentToLoginActivity(isFastingQuizLogin=true,
     * isSignUp=false).
     */
    override fun toString(): String = buildString {
        append("ActionMonetizationFragmentToLoginActivity(")
        append("isFastingQuizLogin=")
        append(isFastingQuizLogin)
        append(", ")
        append("isSignUp=")
        append(isSignUp)
        append(")")
    }
}
