/*
 * Navigation directions to the PIN verification destination, built fresh on each read as a Bundle
 * holding the three constructor values under the keys email, isSignUp and generateProfile.
 */
package app.login3

import android.os.Bundle
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R

/**
 * Positional callers pass generateProfile second and isSignUp third.
 */
data class ActionToPinVerification(
    val email: String,
    val generateProfile: Boolean,
    val isSignUp: Boolean,
) : NavDirections {
    override val actionId: Int get() = R.id.toPinVerification

    override val arguments: Bundle get() = Bundle().apply {
        putString("email", email)
        putBoolean("isSignUp", isSignUp)
        putBoolean("generateProfile", generateProfile)
    }

    override fun toString(): String =
        "ActionSocialLoginToPinVerification(email=$email, generateProfile=$generateProfile, isSignUp=$isSignUp)"
}
