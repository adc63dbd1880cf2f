/*
 * Describes the navigation action from course info to the lesson screen. The four constructor
 * values become the action id and a Bundle keyed by argument name. Unlike the GaldaRa action, it
 * adds no fixed flags. Its constructor puts source first, but the bundle, hashCode and toString
 * start with courseId.
 */
package app.di.course

import com.veltelio.uniwell.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable

data class ActionCourseInfoToLesson(
    val source: LessonSource,
    val courseId: String,
    val lessonId: String,
    val needFetchLessonFromApi: Boolean,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_courseInfo_to_lesson

    /**
     * Each read builds a fresh Bundle. The source object is stored through whichever interface
     * LessonSource implements, with Parcelable checked before Serializable.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("courseId", courseId)
            putString("lessonId", lessonId)
            if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java)) {
                putParcelable("source", source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
                putSerializable("source", source as Serializable)
            } else {
                throw UnsupportedOperationException(LessonSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Readers look values up by key, so the order of the put calls does not matter to
            // them.
            putBoolean("needFetchLessonFromApi", needFetchLessonFromApi)
        }

    // Hashed and printed in argument order: courseId, lessonId, source, needFetchLessonFromApi
    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = 31 * result + lessonId.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + needFetchLessonFromApi.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionCourseInfoToLesson(courseId=$courseId, lessonId=$lessonId, source=$source, " +
            "needFetchLessonFromApi=$needFetchLessonFromApi)"
}
