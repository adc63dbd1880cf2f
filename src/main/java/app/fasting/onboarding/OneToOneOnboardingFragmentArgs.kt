/*
 * Rebuilds this fragment's navigation arguments from a Bundle. Its only argument,
 * destinationIdForResult, is required, so fromBundle throws IllegalArgumentException when the
 * bundle lacks that key.
 */
package app.fasting.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class OneToOneOnboardingFragmentArgs(val destinationIdForResult: Int) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OneToOneOnboardingFragmentArgs {
            // The class loader is set before any read so the bundle can unpack this app's classes.
            bundle.classLoader = OneToOneOnboardingFragmentArgs::class.java.classLoader
            val args = if (bundle.containsKey("destinationIdForResult")) {
                val destinationIdForResult = bundle.getInt("destinationIdForResult")
                OneToOneOnboardingFragmentArgs(destinationIdForResult)
            } else {
                throw IllegalArgumentException("Required argument \"destinationIdForResult\" is missing and does not have an android:defaultValue")
            }
            return args
        }
    }

}
