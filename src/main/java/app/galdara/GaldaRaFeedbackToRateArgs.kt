/*
 * Packs a lesson rating with the course and lesson ids and the lesson source into a navigation
 * action. The destination reads these values back from the Bundle by the same string keys.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable

data class GaldaRaFeedbackToRateArgs(
  val courseId: String,
  val lessonId: String,
  val rating: Int,
  val source: LessonSource
) : NavDirections {
  /**
   * The rateLesson action, which opens the lesson rate screen with these arguments.
   */
  override val actionId: Int
    get() = R.id.rateLesson

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("courseId", this.courseId)
      result.putString("lessonId", this.lessonId)
      result.putInt("rating", this.rating)
      // The source is stored through whichever interface LessonSource implements, with Parcelable
      // checked first. If it implements neither, building the arguments throws, so navigating with
      // this action fails.
      if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java)) {
        result.putParcelable("source", this.source as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
        result.putSerializable("source", this.source as Serializable)
      } else {
        throw UnsupportedOperationException(LessonSource::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * The output names the action rather than this class.
   */
  override fun toString(): String =
    "ActionGaldaRaFeedbackDialogToRateLesson(courseId=" + courseId + ", lessonId=" + lessonId +
        ", rating=" + rating + ", source=" + source + ")"
}
