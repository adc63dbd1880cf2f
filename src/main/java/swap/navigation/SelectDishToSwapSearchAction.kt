/*
 * Describes the move from the select-dish screen to the swap-search screen. It carries an AlteTor
 * value, an optional date, a course id and a microphone-clicked flag. As in the group action,
 * arguments builds a new Bundle on each read, with reflection choosing Parcelable or Serializable
 * storage. Equality covers all four fields.
 */
package swap.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

class SelectDishToSwapSearchAction(
    val alteTor: AlteTor,
    val date: LocalDateArgWrapper?,
    val courseId: String,
    val isMicrophoneClicked: Boolean
): NavDirections {
    override val actionId = R.id.action_selectDishFragment_to_swapSearch

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("courseId", this.courseId)
            // A receiver reads these values by these exact string keys.
            result.putBoolean("isMicrophoneClicked", this.isMicrophoneClicked)
            // If AlteTor implements neither interface, reading arguments throws
            // UnsupportedOperationException, but construction does not.
            if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java)) {
                result.putParcelable("alteTor", this.alteTor as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
                result.putSerializable("alteTor", this.alteTor as Serializable)
            } else {
                throw UnsupportedOperationException(AlteTor::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                // The nullable cast lets a null date be stored rather than failing the cast.
                result.putParcelable("date", this.date as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                result.putSerializable("date", this.date as Serializable?)
            } else {
                throw UnsupportedOperationException(LocalDateArgWrapper::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectDishToSwapSearchAction) return false
        if (this.courseId != other.courseId) return false
        if (this.isMicrophoneClicked != other.isMicrophoneClicked) return false
        if (this.alteTor != other.alteTor) return false
        if (this.date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = courseId.hashCode()
        // Boolean hashCode gives 1231 for true and 1237 for false, so the flag always changes the
        // hash.
        result = 31 * result + isMicrophoneClicked.hashCode()
        result = 31 * result + alteTor.hashCode()
        // A null date adds 0, in line with equals matching two null dates.
        result = 31 * result + (date?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionSelectDishFragmentToSwapSearchFragment(courseId=$courseId, isMicrophoneClicked=$isMicrophoneClicked, alteTor=$alteTor, date=$date)"
    }
}
