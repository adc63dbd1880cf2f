/*
 * Describes navigation from the profile screen to the weight-log screen, packing a required source
 * and an optional date into the Bundle that LogWeightFragmentArgs.fromBundle reads under the same
 * "source" and "date" keys. Equality and hashing cover both fields, so two actions built from
 * equal values compare equal.
 */
package app.profile.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.analytics.event.Event
import com.veltelio.uniwell.presentation.base.navigation.LocalDateArgWrapper
import java.io.Serializable

class NavProfileToLogWeightAction(
    val source: Event.SourceValue,
    val date: LocalDateArgWrapper?
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_profile_to_log_weight

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is tested first, so a type that is both is stored as Parcelable; a source
            // type that is neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Event.SourceValue::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(Event.SourceValue::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The as? casts let a null date be stored as null; if the type is neither Parcelable
            // nor Serializable, the key is left out, which fromBundle then reads as a null date.
            if (Parcelable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                result.putParcelable("date", this.date as? Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LocalDateArgWrapper::class.java)) {
                result.putSerializable("date", this.date as? Serializable)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavProfileToLogWeightAction) return false
        if (source != other.source) return false
        if (date != other.date) return false
        return true
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // date is nullable and Kotlin's nullable hashCode() returns 0 for null, so for example a
        // null date gives 31 * source.hashCode().
        result = 31 * result + date.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionProfileToLogWeight(source=$source, date=$date)"
    }
}
