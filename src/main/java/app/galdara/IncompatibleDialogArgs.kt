/*
 * Navigation arguments for the incompatible-audio dialog, rebuilt from a Bundle by fromBundle.
 * Both type and openedFromDestinationId are required. A missing key, or a null type, throws
 * IllegalArgumentException, so the arguments cannot be built from an incomplete Bundle.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.presentation.course.lesson.models.galdara.IncompatibleAudioDestinationType
import java.io.Serializable
import androidx.navigation.NavArgs

data class IncompatibleDialogArgs(
    val type: IncompatibleAudioDestinationType,
    val openedFromDestinationId: Int
) : NavArgs {

    override fun toString(): String =
        "GaldaRaIncompatibleDialogArgs(type=$type, openedFromDestinationId=$openedFromDestinationId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IncompatibleDialogArgs {
            // The class loader is set first, so the stored type object can be unmarshalled with
            // this app's classes.
            bundle.classLoader = IncompatibleDialogArgs::class.java.classLoader
            val type: IncompatibleAudioDestinationType
            if (bundle.containsKey("type")) {
                // This checks the declared class, not the stored value. An enum passes because
                // enums are Serializable.
                if (Parcelable::class.java.isAssignableFrom(IncompatibleAudioDestinationType::class.java) || Serializable::class.java.isAssignableFrom(
                        IncompatibleAudioDestinationType::class.java
                    )
                ) {
                    // A stored object of another class fails this cast with ClassCastException.
                    type = bundle.get("type") as IncompatibleAudioDestinationType?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(IncompatibleAudioDestinationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
            }
            val openedFromDestinationId: Int
            if (bundle.containsKey("openedFromDestinationId")) {
                // getInt returns 0 when the stored value is not an Int, so a wrongly typed id is
                // not caught here.
                openedFromDestinationId = bundle.getInt("openedFromDestinationId")
            } else {
                throw IllegalArgumentException("Required argument \"openedFromDestinationId\" is missing and does not have an android:defaultValue")
            }
            return IncompatibleDialogArgs(type, openedFromDestinationId)
        }
    }
}
