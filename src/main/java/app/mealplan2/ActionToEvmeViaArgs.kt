/*
 * Defines a navigation action to the destination bound to action_toEvmeVia. It carries one source
 * value and packs it into a fresh Bundle under the key "source" each time arguments is read.
 */
package app.mealplan2

import com.veltelio.uniwell.R

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.presentation.fasting.changePlan.model.EvmeViaOpeningSource
import java.io.Serializable

data class ActionToEvmeViaArgs(
    val source: EvmeViaOpeningSource
) : NavDirections {
    override val actionId = R.id.action_toEvmeVia
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The test checks the declared class, not the runtime value, so every instance takes
            // the same branch. Parcelable is preferred when the type implements both interfaces.
            if (Parcelable::class.java.isAssignableFrom(EvmeViaOpeningSource::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EvmeViaOpeningSource::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            } else {
                // This runs when arguments is read, not when the object is built.
                throw UnsupportedOperationException(EvmeViaOpeningSource::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun toString(): String =
        "ActionMealPlanSettingsFragmentToEvmeViaFragment(source=$source)"
}
