/*
 * Rebuilds the navigation arguments of the audio-course completion screen from a Bundle.
 * fromBundle requires all four keys to be present. courseId, lessonId and source must also hold
 * non-null values, while sharingModel may hold null. A missing key or a null required value raises
 * IllegalArgumentException. A type that cannot be read from a Bundle raises
 * UnsupportedOperationException.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.LessonSource
import com.veltelio.uniwell.presentation.course.lesson.models.SharingModel
import java.io.Serializable

data class AudioCourseCompleteFragmentArgs(
    val courseId: String,
    val lessonId: String,
    val source: LessonSource,
    val sharingModel: SharingModel?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : AudioCourseCompleteFragmentArgs {
            with(bundle) {
                // Sets the class loader so that Parcelable or Serializable values stored in the
                // bundle can be unmarshalled with this class's loader when they are read.
                setClassLoader(AudioCourseCompleteFragmentArgs::class.java.classLoader)
                // The key check comes before the null check, so a key that is present but holds
                // null passes here and fails on the next statement instead.
                if (!containsKey("courseId")) {
                    throw IllegalArgumentException("Required argument \"courseId\" is missing and does not" +
                        " have an android:defaultValue")
                }
                val courseId = getString("courseId") ?: throw IllegalArgumentException(
                    "Argument \"courseId\" is marked as non-null but was passed a null value.")
                if (!containsKey("lessonId")) {
                    throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not" +
                        " have an android:defaultValue")
                }
                val lessonId = getString("lessonId") ?: throw IllegalArgumentException(
                    "Argument \"lessonId\" is marked as non-null but was passed a null value.")
                if (!containsKey("source")) {
                    throw IllegalArgumentException("Required argument \"source\" is missing and does not" +
                        " have an android:defaultValue")
                }
                // source is read with the untyped get and then cast. The class check only decides
                // whether reading is attempted at all, and a null result still ends in
                // IllegalArgumentException.
                val source = ((if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java) ||
                        Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
                    get("source")
                } else {
                    throw UnsupportedOperationException(LessonSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }) as LessonSource?) ?: throw IllegalArgumentException("Argument \"source\" is marked as" +
                    " non-null but was passed a null value.")
                // sharingModel must be present as a key even though its value is allowed to be
                // null.
                if (!containsKey("sharingModel")) {
                    throw IllegalArgumentException("Required argument \"sharingModel\" is missing and does not" +
                        " have an android:defaultValue")
                }
                // There is no elvis throw after this cast, so a stored null is passed through to
                // the constructor unchanged.
                val sharingModel = (if (Parcelable::class.java.isAssignableFrom(SharingModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(SharingModel::class.java)) {
                    get("sharingModel")
                } else {
                    throw UnsupportedOperationException(SharingModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }) as SharingModel?
                return AudioCourseCompleteFragmentArgs(
                    courseId,
                    lessonId,
                    source,
                    sharingModel
                )
            }
        }
    }
}
