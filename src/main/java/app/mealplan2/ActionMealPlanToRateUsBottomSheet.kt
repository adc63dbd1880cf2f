/*
 * Describes the navigation action from the meal plan screen to the rate-us bottom sheet, passing
 * the RateUsSource that opened it. Its arguments getter puts the source into a new Bundle under
 * "source". Equals and hashCode depend on the source only.
 */
package app.mealplan2

import com.veltelio.uniwell.R

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.presentation.rateus.model.RateUsSource
import java.io.Serializable

class ActionMealPlanToRateUsBottomSheet(
  public val source: RateUsSource
) : NavDirections {
  override val actionId: Int = R.id.action_mealPlan_to_nav_rate_us_bottom_sheet

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    // Chosen from RateUsSource's declared type, so the branch is fixed for all calls.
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

  override fun toString(): String {
    return "ActionMealPlanFragmentToNavRateUsBottomSheet(source=$source)"
  }

  override fun hashCode(): Int {
    // Uses the source's own hash, which matches equals since equals compares nothing else; actions
    // with equal sources hash alike.
    return source.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionMealPlanToRateUsBottomSheet) return false
    if (this.source != other.source) return false
    return true
  }
}
