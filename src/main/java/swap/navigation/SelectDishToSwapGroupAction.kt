/*
 * Describes a Jetpack Navigation move from the select-dish screen to the swap-groups screen. It
 * carries a course id, a group id, an AlteTor value, an event source and an optional date. The
 * arguments getter builds a new Bundle on every read and chooses Parcelable or Serializable
 * storage for each type by reflection. equals and hashCode cover all five fields, so two actions
 * with the same values are interchangeable.
 */
package swap.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.core.common.domain.models.AlteTor
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

class SelectDishToSwapGroupAction(
    val courseId: String,
    val alteTor: AlteTor,
    val source: Event.SourceValue,
    val date: LocalDateArgWrapper?,
    val groupId: String
): NavDirections {
    /**
     * The navigation action resource id is the same for every instance.
     */
    override val actionId = R.id.action_selectDishFragment_to_swapGroups

    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("courseId", this.courseId)
            result.putString("groupId", this.groupId)
            // The test looks at the declared class, not the runtime value, so every instance takes
            // the same branch.
            if (Parcelable::class.java.isAssignableFrom(AlteTor::class.java)) {
                result.putParcelable("alteTor", this.alteTor as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AlteTor::class.java)) {
                result.putSerializable("alteTor", this.alteTor as Serializable)
            } else {
                // If the type supports neither interface, the exception is thrown when arguments
                // is read, not when the action is constructed.
                throw UnsupportedOperationException(AlteTor::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(Event.SourceValue::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                // date may be null, and the nullable cast stores null under "date" instead of
                // throwing.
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
        if (other !is SelectDishToSwapGroupAction) return false
        if (this.courseId != other.courseId) return false
        if (this.alteTor != other.alteTor) return false
        if (this.source != other.source) return false
        if (this.date != other.date) return false
        if (this.groupId != other.groupId) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are folded with multiplier 31 in the order courseId, alteTor, source, date,
        // groupId.
        var result = courseId.hashCode()
        result = 31 * result + alteTor.hashCode()
        result = 31 * result + source.hashCode()
        // A null date adds 0, which matches equals treating two null dates as equal.
        result = 31 * result + (date?.hashCode() ?: 0)
        result = 31 * result + groupId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionSelectDishFragmentToSwapGroupFragment(courseId=$courseId, alteTor=$alteTor, source=$source, date=$date, groupId=$groupId)"
    }
}
