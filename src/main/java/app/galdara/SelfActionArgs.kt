/*
 * Navigation action from the GaldaRa fragment back to itself, packing course, source, needApiCall
 * and playerPosition into a Bundle. lessonId is always put as null and playWhenReady as false,
 * whatever the fields hold.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.LessonSource
import java.io.Serializable
import androidx.navigation.NavDirections

data class SelfActionArgs(
    val courseId: String,
    val source: LessonSource,
    val needApiCall: Boolean,
    val playerPosition: Long
) : NavDirections {
    override val actionId: Int get() = R.id.action_galdaRaFragment_self
    /**
     * A new Bundle is built on every read of arguments.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putString("courseId", this.courseId)
        result.putString("lessonId", null)
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LessonSource::class.java)) {
            result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LessonSource::class.java)) {
            result.putSerializable("source", this.source as Serializable)
        } else {
            throw UnsupportedOperationException(LessonSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("needApiCall", this.needApiCall)
        result.putLong("playerPosition", this.playerPosition)
        // playWhenReady is not a constructor parameter and is fixed to false for this action.
        result.putBoolean("playWhenReady", false)
        return result
    }

    override fun toString(): String =
        "ActionGaldaRaFragmentSelf(courseId=$courseId, lessonId=null, source=$source, playWhenReady=false, needApiCall=$needApiCall, playerPosition=$playerPosition)"
}
