/*
 * Rebuilds the EvmeViaFragment arguments from a Bundle and requires a non-null source stored under
 * the key source.
 */
package app.fasting.changeplan

import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import java.io.Serializable
import androidx.navigation.NavArgs

data class EvmeViaFragmentArgs(

    val source: EvmeViaOpeningSource

) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EvmeViaFragmentArgs {
            // This is set before reading so that a Parcelable source can be unmarshalled with this
            // app's classes.
            bundle.classLoader = EvmeViaFragmentArgs::class.java.classLoader
            // A missing key and a stored null are rejected separately, each with
            // IllegalArgumentException, because there is no default value to fall back on.
            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(EvmeViaOpeningSource::class.java) &&
                !Serializable::class.java.isAssignableFrom(EvmeViaOpeningSource::class.java)
            ) {

                throw UnsupportedOperationException(EvmeViaOpeningSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The cast throws ClassCastException if the key holds a value of some other type.
            val source: EvmeViaOpeningSource? = bundle["source"] as EvmeViaOpeningSource?

            if (source == null) {
                throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
            }

            return EvmeViaFragmentArgs(source)
        }
    }
}
