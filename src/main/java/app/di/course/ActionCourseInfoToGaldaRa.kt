/*
 * Holds the five values for the navigation action from course info to the GaldaRa destination and
 * turns them into the action id and argument Bundle that a NavController reads when it navigates.
 * The arguments getter builds a new Bundle on every read, so changing a field later affects only
 * later reads.
 */
package app.di.course

import com.veltelio.uniwell.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable

data class ActionCourseInfoToGaldaRa(
    val courseId: String,
    val lessonId: String,
    val source: LessonSource,
    val needApiCall: Boolean,
    val playerPosition: Long,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_courseInfo_to_galdaRa

    /**
     * The string keys are what the receiving destination looks up, so a renamed key here is
     * silently missing there.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("courseId", courseId)
            putString("lessonId", lessonId)
            // LessonSource is checked at run time. Parcelable is tried first and Serializable
            // second, and Kotlin enums count as Serializable. A type with neither makes every read
            // of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java)) {
                putParcelable("source", source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
                putSerializable("source", source as Serializable)
            } else {
                throw UnsupportedOperationException(LessonSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            putBoolean("needApiCall", needApiCall)
            putLong("playerPosition", playerPosition)
            // playWhenReady has no constructor field, so the bundle always carries true for it.
            putBoolean("playWhenReady", true)
        }

    // playWhenReady is always true but still takes part in hashCode and toString
    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = 31 * result + lessonId.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + needApiCall.hashCode()
        result = 31 * result + playerPosition.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionCourseInfoToGaldaRa(courseId=$courseId, lessonId=$lessonId, source=$source, " +
            "playWhenReady=true, needApiCall=$needApiCall, playerPosition=$playerPosition)"
}
