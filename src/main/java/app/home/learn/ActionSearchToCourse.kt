/*
 * Describes navigation from search to a course screen, carrying the course id, an optional lesson
 * id, a start-lesson flag and a LessonSource. Callers can reach only the public constructor, which
 * fixes playWhenReady to false. The arguments getter writes all five keys and picks Parcelable or
 * Serializable storage for the source.
 */
package app.home.learn

import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.LessonSource
import androidx.navigation.NavDirections
import java.io.Serializable

data class ActionSearchToCourse private constructor(
    val courseId: String,
    val source: LessonSource,
    private val playWhenReady: Boolean,
    val startLesson: Boolean,
    val lessonId: String?
) : NavDirections {
    /**
     * Takes the fields in a different order than the primary constructor and always passes false
     * for playWhenReady.
     */
    constructor(
        source: LessonSource,
        courseId: String,
        lessonId: String?,
        startLesson: Boolean
    ) : this(courseId, source, false, startLesson, lessonId)

    override val actionId: Int get() = R.id.action_search_to_course

    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("startLesson", this.startLesson)
        result.putString("courseId", this.courseId)
        // A null lessonId is still written, so the key is present but holds null.
        result.putString("lessonId", this.lessonId)
        if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(LessonSource::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written as the literal false, independent of the playWhenReady field.
        result.putBoolean("playWhenReady", false)
        return result
    }
}
