package app.paywall

import android.os.Bundle
import androidx.navigation.NavArgs
import app.callbacks.BundleFunction

data class PaywallFragmentArgs(
    val isSignUp: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaywallFragmentArgs {
            return PaywallFragmentArgs(
                if (BundleFunction.containsKeyWithLoader(bundle, "bundle", PaywallFragmentArgs::class.java, "isSignUp")) {
                    bundle.getBoolean("isSignUp")
                } else {
                    false
                }
            )
        }
    }
}
