/*
 * Parses the SolriNex fragment's navigation arguments from a Bundle. daysFromToday is required and
 * throws IllegalArgumentException when absent, while fromFastEnd falls back to false.
 */
package solrinex

import android.os.Bundle
import androidx.navigation.NavArgs

data class SolriNexFragmentArgs(
    val daysFromToday: Int,
    val fromFastEnd: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolriNexFragmentArgs {
            bundle.classLoader = SolriNexFragmentArgs::class.java.classLoader
            val __daysFromToday : Int
            // containsKey is checked first because getInt returns 0 for a missing key, which would
            // look the same as a real value of 0.
            if (bundle.containsKey("daysFromToday")) {
                __daysFromToday = bundle.getInt("daysFromToday")
            } else {
                throw IllegalArgumentException("Required argument \"daysFromToday\" is missing and does not have an android:defaultValue")
            }
            val __fromFastEnd : Boolean = if (bundle.containsKey("fromFastEnd")) bundle.getBoolean("fromFastEnd") else false
            return SolriNexFragmentArgs(__daysFromToday, __fromFastEnd)
        }
    }
}
