/*
 * Navigation action from the course-complete screen to the course-completed dialog that carries
 * one SharingModel. The arguments getter builds a fresh Bundle under the key "sharingModel" each
 * time it is read. Equality, hash and text form depend only on that model, so two actions with
 * equal models compare equal.
 */
package app.galdara

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.presentation.course.lesson.models.SharingModel
import java.io.Serializable
import com.veltelio.uniwell.R

class ActionGaldaRaCompleteToCourseCompletedDialog(
    val sharingModel: SharingModel
) : NavDirections {
    override val actionId: Int = R.id.action_galdaRaCompleteCourseFragment_to_courseCompletedDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is checked first, so a model type that implements both interfaces is
            // stored with putParcelable, and the receiving side must read it as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(SharingModel::class.java)) {
                result.putParcelable("sharingModel", this.sharingModel as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SharingModel::class.java)) {
                result.putSerializable("sharingModel", this.sharingModel as Serializable)
            } else {
                // With neither interface this branch runs on every read of arguments, so the
                // action cannot be navigated with.
                throw UnsupportedOperationException("${SharingModel::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean{
        if (this === other) {
            return true
        }
        if (other !is ActionGaldaRaCompleteToCourseCompletedDialog) {
            return false
        } else {
            // Only sharingModel is compared, which matches hashCode below so equal actions share a
            // hash.
            if (this.sharingModel != other.sharingModel) {
                return false
            }

            return true
        }
    }

    override fun hashCode(): Int {
        return this.sharingModel.hashCode()
    }

    override fun toString(): String {
        return "ActionGaldaRaCompleteCourseFragmentToCourseCompletedDialog(sharingModel=${this.sharingModel})"
    }
}
