/*
 * Describes navigation from the locked content screen to an error bottom sheet, carrying a
 * consultation error and the locked content screen id as the result destination. actionId is a
 * getter over a constant, and arguments builds a new Bundle on each read.
 */
package app.paywall

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.error.models.ErrorModel
import java.io.Serializable

class ActionLockedContentToErrorBottomSheet(val errorModel: ErrorModel.ConsultationError) : NavDirections {
    override val actionId: Int
        get() = R.id.action_lockedContentFragment_to_errorBottomSheet

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putInt("destinationIdForResult", R.id.lockedContentScreen)
            // The check is made on the ErrorModel base type. The ConsultationError value is stored
            // as a Parcelable if ErrorModel is one, else as a Serializable, and if ErrorModel is
            // neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(ErrorModel::class.java)) {
                bundle.putParcelable("errorModel", this.errorModel as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ErrorModel::class.java)) {
                    throw UnsupportedOperationException(ErrorModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("errorModel", this.errorModel as Serializable)
            }
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionLockedContentToErrorBottomSheet) {
            return false
        }
        return errorModel == other.errorModel
    }

    /**
     * The hash draws only on errorModel.source plus a constant.
     */
    override fun hashCode(): Int {
        return this.errorModel.source.hashCode() + R.id.consultationPlanFragment.hashCode() * 31
    }

    override fun toString(): String {
        return "ActionLockedContentToErrorBottomSheet(destinationIdForResult=${R.id.consultationPlanFragment}, errorModel=${this.errorModel})"
    }
}
