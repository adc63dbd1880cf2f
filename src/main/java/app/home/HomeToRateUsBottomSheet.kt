/*
 * Navigation action from home to the rate-us bottom sheet that carries a RateUsSource argument.
 */
package app.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import java.io.Serializable

data class HomeToRateUsBottomSheet(val source: RateUsSource) : NavDirections {
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check is made on the declared RateUsSource class, so every instance takes the
            // same branch. Parcelable is chosen over Serializable when both apply, and a class
            // that implements neither makes every read of arguments throw.
            if (Parcelable::class.java.isAssignableFrom(RateUsSource::class.java)) {
                bundle.putParcelable("source", source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RateUsSource::class.java)) {
                bundle.putSerializable("source", source as Serializable)
            } else {
                throw UnsupportedOperationException(RateUsSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }

    override val actionId: Int
        get() = R.id.home_to_rate_us_bottom_sheet

    override fun toString(): String =
        "ActionHomeFragmentToNavRateUsBottomSheet(source=$source)"
}
