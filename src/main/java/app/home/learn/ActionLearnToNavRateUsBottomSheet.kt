/*
 * Builds the request that opens the rate-us bottom sheet through a global action, passing where
 * the prompt came from as its single argument.
 */
package app.home.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import java.io.Serializable

data class ActionLearnToNavRateUsBottomSheet(
    val source: RateUsSource
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionGlobalNavRateUsBottomSheet

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tried before Serializable, so a type that implements both is stored as
            // Parcelable. A type that implements neither throws on every read of the arguments.
            if (Parcelable::class.java.isAssignableFrom(RateUsSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RateUsSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                throw UnsupportedOperationException(RateUsSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
