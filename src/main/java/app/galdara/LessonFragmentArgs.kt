/*
 * Rebuilds the lesson screen's arguments from a Bundle. Each required key is checked first for
 * presence and then for a non-null value. A failed check throws IllegalArgumentException naming
 * the argument, so callers must store courseId, lessonId and source under these exact keys. Only
 * the fetch flag may be left out.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable

data class LessonFragmentArgs(
    val courseId: String,
    val lessonId: String,
    val source: LessonSource,
    val needFetchLessonFromApi: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonFragmentArgs {
            // This is set before any read so that a Parcelable or Serializable source can be
            // unmarshalled with this app's classes.
            bundle.classLoader = LessonFragmentArgs::class.java.classLoader
            val __courseId : String?
            if (bundle.containsKey("courseId")) {
                __courseId = bundle.getString("courseId")
                if (__courseId == null) {
                    throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val __lessonId : String?
            if (bundle.containsKey("lessonId")) {
                __lessonId = bundle.getString("lessonId")
                if (__lessonId == null) {
                    throw IllegalArgumentException("Argument \"lessonId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
            }
            val __source : LessonSource?
            if (bundle.containsKey("source")) {
                // A type implementing neither interface could not have been stored, so reading is
                // refused before any cast is tried.
                if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java) ||
                    Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
                    __source = bundle.get("source") as LessonSource?
                } else {
                    throw UnsupportedOperationException(LessonSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just as a missing key is,
                // though with a different message.
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val __needFetchLessonFromApi : Boolean?
            if (bundle.containsKey("needFetchLessonFromApi")) {
                __needFetchLessonFromApi = bundle.getBoolean("needFetchLessonFromApi")
            } else {
                // An absent key means true, the same default as the constructor parameter, so a
                // bare Bundle leads to a fetch from the API.
                __needFetchLessonFromApi = true
            }
            return LessonFragmentArgs(__courseId, __lessonId, __source, __needFetchLessonFromApi)
        }
    }
}
