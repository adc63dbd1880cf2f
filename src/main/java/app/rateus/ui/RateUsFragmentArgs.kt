/*
 * Rebuilds the rate-us screen's navigation arguments from a Bundle and requires a non-null
 * "source" entry.
 */
package app.rateus.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import java.io.Serializable

data class RateUsFragmentArgs(val source: RateUsSource) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RateUsFragmentArgs {
            // The class loader is set first so that a Parcelable or Serializable value can be read
            // back from the bundle.
            bundle.setClassLoader(RateUsFragmentArgs::class.java.getClassLoader())
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            // This checks only the class, so if it fails it fails for every bundle. Enums are
            // Serializable, which is why they pass.
            if (!Parcelable::class.java.isAssignableFrom(RateUsSource::class.java) && !Serializable::class.java.isAssignableFrom(RateUsSource::class.java)) {
                throw UnsupportedOperationException("${RateUsSource::class.java.getName()} must implement Parcelable or Serializable or must be an Enum.")
            }
            // If the key is present but holds null, the call still throws instead of building the
            // arguments.
            val source = bundle.get("source") as RateUsSource?
                ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            return RateUsFragmentArgs(source)
        }
    }
}
