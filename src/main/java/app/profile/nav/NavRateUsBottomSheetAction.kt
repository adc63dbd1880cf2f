/*
 * Describes the move from the profile screen to the rate-us bottom sheet, carrying one
 * RateUsSource under the "source" key. A new Bundle is built on each read of arguments, and
 * equality, hash and string form depend only on source.
 */
package app.profile.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import java.io.Serializable

class NavRateUsBottomSheetAction(val source: RateUsSource)
    : NavDirections {
    override val actionId: Int
        get() = R.id.action_profile_fragment_to_nav_rate_us_bottom_sheet

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable; because source is required, a type that is
            // neither makes reading arguments throw rather than leaving the key out.
            if (Parcelable::class.java.isAssignableFrom(RateUsSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RateUsSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(RateUsSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavRateUsBottomSheetAction) return false
        if (source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        // With a single field the hash is just the hash of source, which keeps it consistent with
        // equals.
        var result = source.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionProfileFragmentToNavRateUsBottomSheet(source=$source)"
    }
}
