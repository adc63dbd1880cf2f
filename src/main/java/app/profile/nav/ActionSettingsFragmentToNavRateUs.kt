/*
 * Describes the navigation from settings to the rate-us destination. Each read of arguments packs
 * the RateUsSource into a new Bundle under "source".
 */
package app.profile.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import java.io.Serializable

internal data class ActionSettingsFragmentToNavRateUs(val source: RateUsSource) : NavDirections {
    override val actionId: Int
        get() = R.id.actionSettingsFragmentToNavRateUs

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // This uses the same key and the same Parcelable-then-Serializable choice as the meal
            // plan route to the rate-us sheet; only the actionId differs.
            if (Parcelable::class.java.isAssignableFrom(RateUsSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(RateUsSource::class.java)) {
                    throw UnsupportedOperationException(
                        RateUsSource::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                result.putSerializable("source", this.source as Serializable)
            }
            return result
        }
}
