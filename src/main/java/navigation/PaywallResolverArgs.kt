/*
 * Converts the paywall resolver's origin argument to and from a Bundle under the key "origin";
 * fromBundle uses the default "inapp" when the key is absent.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the paywall resolver destination: where the paywall was opened from. */
data class PaywallResolverArgs(
    val origin: String = "inapp"
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("origin", origin) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaywallResolverArgs {
            bundle.setClassLoader(PaywallResolverArgs::class.java.classLoader)
            // A missing key gives the default origin, but a key that is present with a null value
            // throws instead.
            if (!bundle.containsKey("origin")) return PaywallResolverArgs()
            val origin = bundle.getString("origin")
                ?: throw IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.")
            return PaywallResolverArgs(origin)
        }
    }
}
