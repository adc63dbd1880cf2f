/*
 * Moves the PIN verification screen's arguments into and out of a Bundle. email is required, and
 * both flags default to false when their keys are absent.
 */
package app.login3

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the PIN verification destination, under the keys that ActionToPinVerification writes. */
data class PinVerificationArgs(
    val email: String,
    val isSignUp: Boolean = false,
    val generateProfile: Boolean = false,
) : NavArgs {

    /**
     * Writes the same three keys that fromBundle reads, so a round trip gives back an equal
     * object.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("email", email)
        putBoolean("isSignUp", isSignUp)
        putBoolean("generateProfile", generateProfile)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PinVerificationArgs {
            bundle.setClassLoader(PinVerificationArgs::class.java.classLoader)
            // A bundle without the email key fails here with IllegalArgumentException. A key that
            // is present but holds null fails on the next line instead.
            require(bundle.containsKey("email")) { "Required argument \"email\" is missing and does not have an android:defaultValue" }
            val email = requireNotNull(bundle.getString("email")) { "Argument \"email\" is marked as non-null but was passed a null value." }
            return PinVerificationArgs(
                email = email,
                isSignUp = bundle.getBoolean("isSignUp", false),
                generateProfile = bundle.getBoolean("generateProfile", false),
            )
        }
    }
}
