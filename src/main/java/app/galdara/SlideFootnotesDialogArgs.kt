/*
 * Holds the footnotes argument for the slide footnotes dialog and rebuilds it from a navigation
 * Bundle, throwing instead of returning an instance without footnotes.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.course.lesson.models.FootnotesModel
import java.io.Serializable

data class SlideFootnotesDialogArgs(
    val footnotes: FootnotesModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SlideFootnotesDialogArgs {
            // Uses this class's loader so the Bundle can unpack the parcelled or serialized
            // FootnotesModel.
            bundle.classLoader = SlideFootnotesDialogArgs::class.java.classLoader
            val __footnotes: FootnotesModel?
            if (bundle.containsKey("footnotes")) {
                // The type check runs before the value is read, so a FootnotesModel that is
                // neither Parcelable nor Serializable ends in UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(FootnotesModel::class.java) || Serializable::class.java.isAssignableFrom(
                        FootnotesModel::class.java
                    )
                ) {
                    // A stored null is rejected just like a missing key below. Both cases throw
                    // IllegalArgumentException, so the returned args always hold footnotes.
                    __footnotes = bundle.get("footnotes") as FootnotesModel?
                    if (__footnotes == null) {
                        throw IllegalArgumentException("Argument \"footnotes\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        FootnotesModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"footnotes\" is missing and does not have an android:defaultValue")
            }
            return SlideFootnotesDialogArgs(
                __footnotes
            )
        }
    }
}
