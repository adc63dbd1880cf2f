/*
 * Reads the one required navigation argument of the course-completed dialog from a Bundle.
 * fromBundle requires the sharingModel key to be present, its value to be non-null and its type to
 * be Parcelable or Serializable, and it throws a distinct exception for each failure.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.presentation.course.lesson.models.SharingModel
import java.io.Serializable

data class CourseCompletedDialogArgs(
    val sharingModel: SharingModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CourseCompletedDialogArgs {
            // Setting the class loader lets the bundle unmarshal a SharingModel stored as a
            // Parcelable.
            bundle.setClassLoader(CourseCompletedDialogArgs::class.java.classLoader)
            val sharingModel = if (bundle.containsKey("sharingModel")) {
                // This runtime check depends only on the interfaces SharingModel declares, not on
                // the stored value.
                if (Parcelable::class.java.isAssignableFrom(SharingModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(SharingModel::class.java)
                ) {
                    // A key that is present but holds null is rejected here, separately from a
                    // missing key below.
                    bundle.get("sharingModel") as SharingModel?
                        ?: throw IllegalArgumentException("Argument \"sharingModel\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        SharingModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"sharingModel\" is missing and does not have " +
                        "an android:defaultValue"
                )
            }
            return CourseCompletedDialogArgs(sharingModel)
        }
    }
}
