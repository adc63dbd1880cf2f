/*
 * Navigation action from the GaldaRa fragment to the lesson fragment. It packs courseId, lessonId
 * and source into a Bundle and adds needFetchLessonFromApi as false.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable
import androidx.navigation.NavDirections

data class ToLessonActionArgs(
    val courseId: String,
    val lessonId: String,
    val source: LessonSource
) : NavDirections {

    override val actionId: Int get() = R.id.action_galdaRaFragment_to_lessonFragment

    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("lessonId", this.lessonId)
        // Parcelable is tried first, so a type that implements both Parcelable and Serializable is
        // stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(LessonSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // This value is constant rather than taken from a field, so every instance sends the same
        // flag.
        result.putBoolean("needFetchLessonFromApi", false)
        return result
    }

    /**
     * Combines the fields with the usual multiplier of 31, in declaration order. The data-class
     * equals compares the same three fields, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = 31 * result + lessonId.hashCode()
        result = 31 * result + source.hashCode()
        // needFetchLessonFromApi is always false
        return 31 * result + false.hashCode()
    }

    override fun toString(): String =
        "ActionGaldaRaFragmentToLessonFragment(courseId=$courseId, lessonId=$lessonId, source=$source, needFetchLessonFromApi=false)"
}
