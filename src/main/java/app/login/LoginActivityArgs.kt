/*
 * Navigation arguments for the login screen, read from a Bundle, with each flag defaulting to
 * false when its key is absent.
 */
package app.login

import android.os.Bundle
import androidx.navigation.NavArgs

data class LoginActivityArgs(
    val isSignUp: Boolean = false,
    val isFastingQuizLogin: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginActivityArgs {
            // Sets the class loader before any read so the bundle can unparcel its contents using
            // this module's classes.
            bundle.classLoader = LoginActivityArgs::class.java.classLoader
            return LoginActivityArgs(
                when {
                    // Checking containsKey first makes a missing key give false explicitly,
                    // matching the constructor default.
                    bundle.containsKey("isSignUp") -> bundle.getBoolean("isSignUp")
                    else -> false
                },
                when {
                    bundle.containsKey("isFastingQuizLogin") -> bundle.getBoolean("isFastingQuizLogin")
                    else -> false
                }
            )
        }
    }
}
