/*
 * Rebuilds the locked content screen's required argument from a navigation Bundle. fromBundle
 * rejects a missing or null value with IllegalArgumentException. It throws
 * UnsupportedOperationException if LockedContent is neither Parcelable nor Serializable.
 */
package app.paywall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.paywall.models.LockedContent
import java.io.Serializable

data class LockedContentFragmentArgs(
    val lockedContent: LockedContent,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LockedContentFragmentArgs {
            // The class loader is set before containsKey because that call unparcels the bundle,
            // and app classes such as LockedContent need this loader to resolve.
            if (!bundle.apply { classLoader = LockedContentFragmentArgs::class.java.classLoader }.containsKey("lockedContent")) {
                throw IllegalArgumentException("Required argument \"lockedContent\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(LockedContent::class.java) || Serializable::class.java.isAssignableFrom(LockedContent::class.java)) {
                val lockedContent = bundle.get("lockedContent") as LockedContent?
                if (lockedContent == null) {
                    throw IllegalArgumentException("Argument \"lockedContent\" is marked as non-null but was passed a null value.")
                }
                return LockedContentFragmentArgs(lockedContent)
            }
            throw UnsupportedOperationException(LockedContent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
