/*
 * Navigation arguments for the social login screen, holding one flag read from the isSignUp key.
 */
package app.login3

import android.os.Bundle
import androidx.navigation.NavArgs

data class SocialLoginArgs(
    val signUp: Boolean = false,
) : NavArgs {
    override fun toString(): String = "SocialLoginFragmentArgs(isSignUp=$signUp)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialLoginArgs = SocialLoginArgs(
            signUp = if (bundle.apply { classLoader = SocialLoginArgs::class.java.classLoader }.containsKey("isSignUp")
            ) bundle.getBoolean("isSignUp") else false
        )
    }
}
