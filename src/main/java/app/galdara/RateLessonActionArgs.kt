/*
 * Describes a navigation to R.id.rateLesson with a course id, a lesson id, an integer rating and a
 * source. All four are written into a new Bundle on each read of arguments, and hashCode here is
 * the data class default.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable

data class RateLessonActionArgs(
    val courseId: String,
    val lessonId: String,
    val rating: Int,
    val source: LessonSource,
) : NavDirections {
    override val actionId: Int
        get() = R.id.rateLesson

    override val arguments: Bundle
        get() =
            Bundle().apply {
                putString("courseId", courseId)
                putString("lessonId", lessonId)
                putInt("rating", rating)
                // The choice depends on the LessonSource class alone, so all instances store
                // source the same way, or every read throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java)) {
                    putParcelable("source", source as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
                    putSerializable("source", source)
                } else {
                    throw UnsupportedOperationException(
                        LessonSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }

    override fun toString(): String =
        "ActionLessonToRateLesson(courseId=$courseId, lessonId=$lessonId, rating=$rating, source=$source)"
}
