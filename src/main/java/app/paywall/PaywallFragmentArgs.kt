/*
 * Reads the paywall's optional isSignUp flag from a navigation Bundle. A missing key yields false,
 * the same as the constructor default, so fromBundle never throws for absent arguments.
 */
package app.paywall

import android.os.Bundle
import androidx.navigation.NavArgs

data class PaywallFragmentArgs(
    val isSignUp: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaywallFragmentArgs {
            return PaywallFragmentArgs(
                if (bundle.apply { classLoader = PaywallFragmentArgs::class.java.classLoader }.containsKey("isSignUp")) {
                    bundle.getBoolean("isSignUp")
                } else {
                    false
                }
            )
        }
    }
}
