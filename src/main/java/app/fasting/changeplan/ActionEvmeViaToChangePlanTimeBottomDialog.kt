/*
 * Describes the navigation from the EvmeVia screen to the change-plan-time bottom dialog and
 * carries the plan id, the opening source and the opening action. The arguments getter builds a
 * fresh Bundle on each read, using the keys planId, source and action, and the destination must
 * read them back under the same names.
 */
package app.fasting.changeplan

import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import com.veltelio.uniwell.presentation.fasting.changePlanTime.model.EvmeViaTimeOpeningAction
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionEvmeViaToChangePlanTimeBottomDialog(
    val planId: String,
    val source: EvmeViaOpeningSource,
    val action: EvmeViaTimeOpeningAction
) : NavDirections {
    override val actionId: Int = R.id.action_evmeVia_to_changePlanTimeBottomDialog

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("planId", this.planId)
            // The type check runs at runtime. A Parcelable type is stored as a parcelable, and an
            // enum or any other Serializable type is stored as a serializable. Any other type
            // makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(EvmeViaOpeningSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EvmeViaOpeningSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(EvmeViaOpeningSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(EvmeViaTimeOpeningAction::class.java)) {
                result.putParcelable("action", this.action as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EvmeViaTimeOpeningAction::class.java)) {
                result.putSerializable("action", this.action as Serializable)
            } else {
                throw UnsupportedOperationException(EvmeViaTimeOpeningAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }
}
