/*
 * Describes the navigation action from the meal plan screen to the locked content destination,
 * with one LockedContent argument. On each read, the arguments getter stores that value under
 * "lockedContent" in a new Bundle. Equals and hashCode compare only that value, so two actions for
 * equal content are interchangeable.
 */
package app.mealplan2

import com.veltelio.uniwell.R

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.veltelio.uniwell.presentation.paywall.models.LockedContent
import java.io.Serializable

class ActionMealPlanToLockedContent(
  public val lockedContent: LockedContent
) : NavDirections {
  override val actionId: Int = R.id.action_mealPlan_to_lockedContent

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle get() {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(LockedContent::class.java)) {
      result.putParcelable("lockedContent", this.lockedContent as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LockedContent::class.java)) {
      result.putSerializable("lockedContent", this.lockedContent as Serializable)
    } else {
      // Reached only if LockedContent implements neither interface; in that case every read of
      // arguments throws instead of returning a bundle.
      throw UnsupportedOperationException(LockedContent::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun toString(): String {
    return "ActionMealPlanToLockedContent(lockedContent=$lockedContent)"
  }

  override fun hashCode(): Int {
    return lockedContent.hashCode()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionMealPlanToLockedContent) return false
    if (this.lockedContent != other.lockedContent) return false
    return true
  }
}
