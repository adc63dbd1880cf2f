/*
 * Builds the request that opens a course. It carries the course id, the analytics source, an
 * optional lesson id and two flags for whether to start a lesson and whether to begin playback.
 * All five values are written into a new Bundle on each read of the arguments.
 */
package app.home.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable

data class ActionLearnToCourse(
    val courseId: String,
    val source: LessonSource,
    val playWhenReady: Boolean,
    val startLesson: Boolean,
    val lessonId: String?
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionGlobalCourse

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("startLesson", this.startLesson)
            result.putString("courseId", this.courseId)
            // A null lessonId is still written, so the "lessonId" key is present in the Bundle
            // with a null value.
            result.putString("lessonId", this.lessonId)
            if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(LessonSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("playWhenReady", this.playWhenReady)
            return result
        }
}
