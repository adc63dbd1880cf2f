/*
 * Holds the single required navigation argument of a feature stub screen and rebuilds it from a
 * Bundle. fromBundle first sets the bundle's class loader so that the stored FeatureStub can be
 * restored with this app's classes. It then checks that the key exists, that FeatureStub is
 * Parcelable or Serializable, and that the value is non-null. Each failed check throws instead of
 * falling back to a default.
 */
package app.di.fasting

import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.presentation.fasting.onboard.models.FeatureStub
import java.io.Serializable
import androidx.navigation.NavArgs

data class FastingFeatureStubFragmentArgs(
    val stubType: FeatureStub
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FastingFeatureStubFragmentArgs {
            bundle.classLoader = FastingFeatureStubFragmentArgs::class.java.classLoader
            val __stubType : FeatureStub?
            if (bundle.containsKey("stubType")) {
                if (Parcelable::class.java.isAssignableFrom(FeatureStub::class.java) || Serializable::class.java.isAssignableFrom(FeatureStub::class.java)) {
                    // bundle.get returns the raw stored value and the cast narrows it, so a value
                    // of some other type under this key throws ClassCastException.
                    __stubType = bundle.get("stubType") as FeatureStub?
                } else {
                    throw UnsupportedOperationException(FeatureStub::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__stubType == null) {
                    throw IllegalArgumentException("Argument \"stubType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stubType\" is missing and does not have an android:defaultValue")
            }
            return FastingFeatureStubFragmentArgs(__stubType)
        }
    }
}
