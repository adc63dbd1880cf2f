/*
 * Holds the course container screen's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads each key in turn: startLesson falls back to false and lessonId to null, while
 * courseId, source and playWhenReady must be present. A missing required key, or a null courseId
 * or source, throws IllegalArgumentException. NavigateToLessonAction writes the same key names, so
 * a renamed key must change in both files.
 */
package course.container

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable

data class CourseContainerFragmentArgs(
    val courseId: String,
    val source: LessonSource,
    val playWhenReady: Boolean,
    val startLesson: Boolean = false,
    val lessonId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CourseContainerFragmentArgs {
            // Set before any read so the source value, stored as a Parcelable or Serializable, can
            // be unpacked into LessonSource.
            bundle.setClassLoader(CourseContainerFragmentArgs::class.java.classLoader)
            val __startLesson : Boolean
            // A missing startLesson gives false, the same as the constructor default.
            if (bundle.containsKey("startLesson")) {
                __startLesson = bundle.getBoolean("startLesson")
            } else {
                __startLesson = false
            }
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId")
                // A key that is present but holds null is rejected just like a missing one.
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __lessonId : String?
            if (bundle.containsKey("lessonId")) {
                // lessonId may be absent or stored as null; both give null.
                __lessonId = bundle.getString("lessonId")
            } else {
                __lessonId = null
            }
            val __source : LessonSource?
            if (bundle.containsKey("source")) {
                // The test looks at the LessonSource class, not the stored value, so every call
                // takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
                    // A stored value of another type makes this cast throw ClassCastException.
                    __source = bundle.get("source") as LessonSource?
                } else {
                    throw UnsupportedOperationException(LessonSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val __playWhenReady : Boolean
            if (bundle.containsKey("playWhenReady")) {
                // Unlike startLesson, playWhenReady has no default, so a missing key throws.
                __playWhenReady = bundle.getBoolean("playWhenReady")
            } else {
                throw IllegalArgumentException("Required argument \"playWhenReady\" is missing and does not have an android:defaultValue")
            }
            // Positional order follows the constructor: courseId, source, playWhenReady,
            // startLesson, lessonId.
            return CourseContainerFragmentArgs(__courseId, __source, __playWhenReady, __startLesson, __lessonId)
        }
    }
}
