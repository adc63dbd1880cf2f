/*
 * Carries a SharingModel as the only argument of the action from the lesson screen to the
 * course-completed dialog, stored under the key "sharingModel".
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.lesson.models.SharingModel
import java.io.Serializable

data class LessonToCourseCompletedArgs(
    val sharingModel: SharingModel,
) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is tried before Serializable. A model implementing neither makes the
            // getter throw UnsupportedOperationException instead of returning an empty Bundle.
            if (Parcelable::class.java.isAssignableFrom(SharingModel::class.java)) {
                bundle.putParcelable("sharingModel", sharingModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SharingModel::class.java)) {
                bundle.putSerializable("sharingModel", sharingModel as Serializable)
            } else {
                throw UnsupportedOperationException(SharingModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_lessonFragment_to_courseCompletedDialog

    /**
     * The string names the action, not this class.
     */
    override fun toString(): String = "ActionLessonToCourseCompleted(sharingModel=" + sharingModel + ")"
}
