/*
 * Describes the navigation action from the meal plan screen to the CylaRex destination, carrying
 * one Feature. Each read of arguments builds a new Bundle holding that feature under the key
 * "feature". Equality and hashing rest on the feature alone.
 */
package app.mealplan2

import com.veltelio.uniwell.R

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.domain.cylarex.models.Feature
import java.io.Serializable

class ActionMealPlanToCylaRex(
  public val feature: Feature
) : NavDirections {
  override val actionId: Int = R.id.action_mealPlan_to_cylaRex

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
    val result = Bundle()
    // The test is on the declared class, so every call takes the same branch. An enum lands in the
    // Serializable branch, since Java enums are Serializable.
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

  override fun toString(): String {
    return "ActionMealPlanToCylaRex(feature=$feature)"
  }

  override fun hashCode(): Int {
    return feature.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionMealPlanToCylaRex) return false
    if (this.feature != other.feature) return false
    return true
  }
}
