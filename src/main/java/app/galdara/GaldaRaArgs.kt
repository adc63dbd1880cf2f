/*
 * Navigation arguments for the GaldaRa fragment, rebuilt from a Bundle by fromBundle. courseId,
 * lessonId, source and playWhenReady are required, and a missing key or a null value throws
 * IllegalArgumentException. needApiCall and playerPosition are optional and fall back to true and
 * 0.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable
import androidx.navigation.NavArgs

data class GaldaRaArgs(
    val courseId: String,
    val lessonId: String,
    val source: LessonSource,
    val playWhenReady: Boolean,
    val needApiCall: Boolean,
    val playerPosition: Long
) : NavArgs {

    override fun toString(): String =
        "GaldaRaFragmentArgs(courseId=$courseId, lessonId=$lessonId, source=$source, playWhenReady=$playWhenReady, needApiCall=$needApiCall, playerPosition=$playerPosition)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GaldaRaArgs {
            // The class loader is set before reading, so Parcelable or Serializable values such as
            // source can be unmarshalled with this app's classes.
            bundle.classLoader = GaldaRaArgs::class.java.classLoader
            val courseId: String
            // An absent key and a key holding null are both rejected, each with its own message.
            if (bundle.containsKey("courseId")) {
                courseId = bundle.getString("courseId")
                    ?: throw IllegalArgumentException("Argument \"courseId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"courseId\" is missing and does not have an android:defaultValue")
            }
            val lessonId: String
            if (bundle.containsKey("lessonId")) {
                lessonId = bundle.getString("lessonId")
                    ?: throw IllegalArgumentException("Argument \"lessonId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"lessonId\" is missing and does not have an android:defaultValue")
            }
            val source: LessonSource
            if (bundle.containsKey("source")) {
                // This checks the declared type, not the stored value. Enums are Serializable, so
                // an enum LessonSource passes.
                if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java) || Serializable::class.java.isAssignableFrom(
                        LessonSource::class.java
                    )
                ) {
                    // bundle.get returns the raw object. A stored value of another type fails this
                    // cast with ClassCastException, not IllegalArgumentException.
                    source = bundle.get("source") as LessonSource?
                        ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(LessonSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            val needApiCall: Boolean
            // An absent key gives true. getBoolean returns false when the stored value is not a
            // Boolean, so a wrongly typed entry is read as false.
            needApiCall = if (bundle.containsKey("needApiCall")) {
                bundle.getBoolean("needApiCall")
            } else {
                true
            }

            val playerPosition: Long
            // An absent key gives a position of 0.
            playerPosition = if (bundle.containsKey("playerPosition")) {
                bundle.getLong("playerPosition")
            } else {
                0
            }

            val playWhenReady: Boolean
            // Unlike needApiCall, this Boolean has no fallback. Each key is looked up on its own,
            // so the order of the reads does not matter.
            if (bundle.containsKey("playWhenReady")) {
                playWhenReady = bundle.getBoolean("playWhenReady")
            } else {
                throw IllegalArgumentException("Required argument \"playWhenReady\" is missing and does not have an android:defaultValue")
            }
            // The constructor order differs from the read order. Arguments are passed by position,
            // so they must stay matched to the declaration.
            return GaldaRaArgs(courseId, lessonId, source, playWhenReady, needApiCall, playerPosition)
        }
    }
}
