/*
 * Rebuilds the course info screen's two required arguments from a Bundle and fails fast when
 * either is missing or null. courseId is checked before source, so a bundle missing both reports
 * courseId.
 */
package app.di.course

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable

data class CourseInfoFragmentArgs(
    val courseId: String,
    val source: LessonSource,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CourseInfoFragmentArgs {
            // Set before any read so that Parcelable values in the bundle are unmarshalled with
            // this app's class loader.
            bundle.classLoader = CourseInfoFragmentArgs::class.java.classLoader
            val courseId: String?
            if (bundle.containsKey("courseId")) {
                courseId = bundle.getString("courseId")
                if (courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val source: LessonSource?
            if (bundle.containsKey("source")) {
                // Only the LessonSource type is checked here, not the stored value. A value of
                // another type under "source" therefore fails the cast with ClassCastException
                // rather than with the argument errors below.
                if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java) || Serializable::class.java.isAssignableFrom(
                        LessonSource::class.java
                    )
                ) {
                    source = bundle.get("source") as LessonSource?
                    if (source == null) {
                        throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LessonSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }

            // Both values are non-null at this point, because every null or missing case above has
            // already thrown.
            return CourseInfoFragmentArgs(
                courseId = courseId,
                source = source,
            )
        }
    }
}
