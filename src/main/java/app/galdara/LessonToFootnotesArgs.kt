/*
 * Carries a FootnotesModel as the only argument of the action from the lesson screen to the
 * footnotes dialog, under the key "footnotes".
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.lesson.models.FootnotesModel
import java.io.Serializable

data class LessonToFootnotesArgs(
    val footnotes: FootnotesModel,
) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The store order is the same as in the other actions: Parcelable first, then
            // Serializable. Otherwise the getter throws and no Bundle is returned.
            if (Parcelable::class.java.isAssignableFrom(FootnotesModel::class.java)) {
                bundle.putParcelable("footnotes", footnotes as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FootnotesModel::class.java)) {
                bundle.putSerializable("footnotes", footnotes as Serializable)
            } else {
                throw UnsupportedOperationException(FootnotesModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_lessonFragment_to_footnotesDialog

    /**
     * The string names the action, not this class.
     */
    override fun toString(): String = "ActionLessonToFootnotes(footnotes=" + footnotes + ")"
}
