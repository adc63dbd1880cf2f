/*
 * Reads the required feature navigation argument from a Bundle into a typed holder, and throws
 * instead of returning an object without it.
 */
package featuresatisfaction

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.domain.cylarex.models.Feature
import java.io.Serializable

data class CylaRexFragmentArgs(
    val feature: Feature,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CylaRexFragmentArgs {
            // Set before reading so that a Parcelable Feature is unmarshalled with this class's
            // class loader.
            bundle.classLoader = CylaRexFragmentArgs::class.java.classLoader
            val __feature : Feature?
            if (bundle.containsKey("feature")) {
                // Feature must be Parcelable or Serializable to be read from a Bundle, and any
                // other type throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Feature::class.java) || Serializable::class.java.isAssignableFrom(Feature::class.java)) {
                    __feature = bundle.get("feature") as Feature?
                } else {
                    throw UnsupportedOperationException(Feature::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value is rejected just like a missing key,
                // both with IllegalArgumentException.
                if (__feature == null) {
                    throw IllegalArgumentException("Argument \"feature\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feature\" is missing and does not have an android:defaultValue")
            }
            return CylaRexFragmentArgs(__feature)
        }
    }
}
