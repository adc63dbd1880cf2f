/*
 * Builds the request for the global locked-content destination, passing a single LockedContent
 * value as its only argument.
 */
package app.home.learn

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.presentation.paywall.models.LockedContent
import java.io.Serializable

data class ActionLearnToLockedContent(
    val lockedContent: LockedContent
) : NavDirections {
    override val actionId: Int
        get() = R.id.actionGlobalLockedContent

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch depends only on the LockedContent class, so it is the same for every
            // instance. The value is stored under "lockedContent" as Parcelable or Serializable,
            // and any other type throws UnsupportedOperationException when the arguments are read.
            if (Parcelable::class.java.isAssignableFrom(LockedContent::class.java)) {
                result.putParcelable("lockedContent", this.lockedContent as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(LockedContent::class.java)) {
                result.putSerializable("lockedContent", this.lockedContent as Serializable)
            } else {
                throw UnsupportedOperationException(LockedContent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
