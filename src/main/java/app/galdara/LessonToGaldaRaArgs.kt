/*
 * Builds the navigation from the lesson screen to the GaldaRa screen. It carries the ids, the
 * source, the API-call flag and the player start position, and also adds a playWhenReady flag that
 * is not a property.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable

data class LessonToGaldaRaArgs(
    val courseId: String,
    val lessonId: String,
    val source: LessonSource,
    val needApiCall: Boolean,
    val playerPosition: Long,
) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("courseId", courseId)
            bundle.putString("lessonId", lessonId)
            if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java)) {
                bundle.putParcelable("source", source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
                // The source is passed without a cast here, so this line depends on LessonSource
                // being a Serializable type.
                bundle.putSerializable("source", source)
            } else {
                throw UnsupportedOperationException(
                    LessonSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // Hard-coded, so every navigation through this action asks the destination to start
            // playing at once.
            bundle.putBoolean("playWhenReady", true)
            bundle.putBoolean("needApiCall", needApiCall)
            bundle.putLong("playerPosition", playerPosition)
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_lessonFragment_to_galdaRaFragment

    /**
     * The constant true is mixed in as playWhenReady so the hash covers the same six values that
     * the Bundle carries. It is equal for every instance, so the generated equals still agrees
     * with this hash.
     */
    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = 31 * result + lessonId.hashCode()
        result = 31 * result + source.hashCode()
        // playWhenReady is always true
        result = 31 * result + true.hashCode()
        result = 31 * result + needApiCall.hashCode()
        result = 31 * result + playerPosition.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionLessonFragmentToGaldaRaFragment(courseId=" + courseId + ", lessonId=" + lessonId +
            ", source=" + source + ", playWhenReady=true, needApiCall=" + needApiCall +
            ", playerPosition=" + playerPosition + ")"
}
