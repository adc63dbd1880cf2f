/*
 * Rebuilds the custom entry screen's arguments from a navigation Bundle. fromBundle reads the keys
 * in a fixed order (alteTor, date, preparedNutritions, tab, source, photoSource) and stops at the
 * first problem, so a bundle holding only alteTor and date fails with the "tab" message. A missing
 * required key raises IllegalArgumentException, and so does a null stored under a non-null key.
 */
package customentry

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import com.veltelio.uniwell.presentation.trackers.models.CustomEntryPreparedNutritions
import java.io.Serializable

/**
 * Navigation arguments for the custom entry screen. alteTor, date, tab and source are required
 * and non-null. photoSource must be present but may be null. preparedNutritions may be absent.
 */
data class CustomEntryArgs(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper,
    val tab: String,
    val source: String,
    val photoSource: String?,
    val preparedNutritions: CustomEntryPreparedNutritions?,
) : NavArgs {

    /**
     * Logs show these arguments under the name CustomEntryFragmentArgs, not under the class name.
     */
    override fun toString(): String =
        "CustomEntryFragmentArgs(alteTor=$alteTor, date=$date, tab=$tab, source=$source, photoSource=$photoSource, preparedNutritions=$preparedNutritions)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomEntryArgs {
            // Sets the app's class loader before any read so that Parcelable and Serializable
            // values of app types can be unmarshalled; without it, reading them can fail with a
            // class-not-found error.
            bundle.setClassLoader(CustomEntryArgs::class.java.classLoader)
            if (!bundle.containsKey("alteTor")) {
                throw IllegalArgumentException("Required argument \"alteTor\" is missing and does not have an android:defaultValue")
            }
            // AlteTor must be Parcelable or Serializable, or it could not have been stored in
            // the bundle. An enum passes this check because it is Serializable.
            if (!Parcelable::class.java.isAssignableFrom(AlteTor::class.java) &&
                !Serializable::class.java.isAssignableFrom(AlteTor::class.java)
            ) {
                throw UnsupportedOperationException(AlteTor::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The cast accepts a stored null, which requireNotNull then turns into
            // IllegalArgumentException; a value of another type fails the cast with
            // ClassCastException instead.
            val alteTor = requireNotNull(bundle.get("alteTor") as AlteTor?) { "Argument \"alteTor\" is marked as non-null but was passed a null value." }

            if (!bundle.containsKey("date")) {
                throw IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java) &&
                !Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)
            ) {
                throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val date = requireNotNull(bundle.get("date") as LocalDateArgWrapper?) { "Argument \"date\" is marked as non-null but was passed a null value." }

            // This key is optional: an absent key and a stored null both give null, and neither
            // raises an error.
            val preparedNutritions: CustomEntryPreparedNutritions?
            if (bundle.containsKey("preparedNutritions")) {
                if (!Parcelable::class.java.isAssignableFrom(CustomEntryPreparedNutritions::class.java) &&
                    !Serializable::class.java.isAssignableFrom(CustomEntryPreparedNutritions::class.java)
                ) {
                    throw UnsupportedOperationException(CustomEntryPreparedNutritions::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                preparedNutritions = bundle.get("preparedNutritions") as CustomEntryPreparedNutritions?
            } else {
                preparedNutritions = null
            }

            if (!bundle.containsKey("tab")) {
                throw IllegalArgumentException("Required argument \"tab\" is missing and does not have an android:defaultValue")
            }
            // Bundle.getString returns null when the stored value is not a String, so a tab of the
            // wrong type is reported as a null value.
            val tab = requireNotNull(bundle.getString("tab")) { "Argument \"tab\" is marked as non-null but was passed a null value." }

            if (!bundle.containsKey("source")) {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val source = requireNotNull(bundle.getString("source")) { "Argument \"source\" is marked as non-null but was passed a null value." }

            // The key must exist even though its value may be null.
            if (!bundle.containsKey("photoSource")) {
                throw IllegalArgumentException("Required argument \"photoSource\" is missing and does not have an android:defaultValue")
            }
            // There is no null check here, so a stored null or a non-String value becomes a null
            // photoSource.
            val photoSource = bundle.getString("photoSource")

            // Named arguments keep each value on its own parameter even though the read order
            // differs from the constructor order.
            return CustomEntryArgs(
                alteTor = alteTor,
                date = date,
                preparedNutritions = preparedNutritions,
                tab = tab,
                source = source,
                photoSource = photoSource
            )
        }
    }
}
