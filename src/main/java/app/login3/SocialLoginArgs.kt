package app.login3

import android.os.Bundle
import androidx.navigation.NavArgs
import app.callbacks.BundleFunction

data class SocialLoginArgs(
    val signUp: Boolean = false,
) : NavArgs {
    override fun toString(): String = "SocialLoginFragmentArgs(isSignUp=$signUp)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SocialLoginArgs = SocialLoginArgs(
            signUp = if (BundleFunction.containsKeyWithLoader(
                    bundle,
                    "bundle",
                    SocialLoginArgs::class.java,
                    "isSignUp"
                )
            ) bundle.getBoolean("isSignUp") else false
        )
    }
}
