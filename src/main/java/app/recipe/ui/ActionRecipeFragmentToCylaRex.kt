/*
 * Describes the navigation from the recipe screen to the CylaRex destination, carrying one
 * Feature. Each read of arguments builds a new Bundle holding it under the "feature" key. Unlike
 * the calendar action it adds no destinationId, and equals, hashCode and toString all come from
 * the data class.
 */
package app.recipe.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.veltelio.uniwell.R
import com.veltelio.uniwell.domain.cylarex.models.Feature
import java.io.Serializable

data class ActionRecipeFragmentToCylaRex(
    val feature: Feature
) : NavDirections {
    override val actionId: Int = R.id.action_recipeFragment_to_cylaRex
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Feature::class.java)) {
            result.putParcelable("feature", this.feature as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Feature::class.java)) {
            result.putSerializable("feature", this.feature as Serializable)
        } else {
            throw UnsupportedOperationException(Feature::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
