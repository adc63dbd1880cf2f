/*
 * Navigation directions that open the incompatible-audio dialog from workout details. They carry
 * the incompatibility type and the destination id the dialog was opened from, which defaults to
 * the workout details fragment.
 */
package workout.details

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.course.lesson.models.galdara.IncompatibleAudioDestinationType
import java.io.Serializable

data class ActionToGaldaRaIncompatibleDialog(
    val type: IncompatibleAudioDestinationType,
    val openedFromDestinationId: Int = R.id.workout_details_fragment
) : NavDirections {
    override val actionId: Int get() = R.id.action_workout_details_fragment_to_galda_ra_incompatible_dialog

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The class is checked at runtime, so every call takes the same branch. Parcelable wins if
        // the type implements it, then Serializable. An enum class counts as Serializable through
        // java.lang.Enum. Only a type implementing neither reaches the exception.
        if (Parcelable::class.java.isAssignableFrom(IncompatibleAudioDestinationType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IncompatibleAudioDestinationType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(IncompatibleAudioDestinationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("openedFromDestinationId", this.openedFromDestinationId)
        return result
    }
}
